/*
 * Carries a parsed link's target account, URL and login flags.
 */
package cn.telrovan.mobile

data class DeepLink(
    val accountName: String?,
    val url: String?,
    val hashOnly: Boolean,
    val forceLogin: Boolean = false,
)

/*
 * Holds the server's version, edition and protocol details.
 */
package cn.telrovan.mobile.core.network

/** 服务器版本信息 */
data class ServerInfo(
    val version: String,
    val major: Int,
    val edition: String?,
    val protocol: Int?
) {
    /**
     * True only for a non-blank edition other than "community"; null counts as not enterprise.
     */
    val isEnterprise: Boolean
        get() = !edition.isNullOrBlank() && edition != "community"
}

/*
 * Summarizes the logged-in session and builds the label shown for the account.
 */
package cn.telrovan.mobile.core.network

/** 当前登录会话摘要 */
data class SessionInfo(
    val sessionId: String,
    val uid: Int,
    val database: String,
    val username: String,
    val displayName: String,
    val partnerId: Int?,
    val companyName: String?,
    val avatarUrl: String?,
    val serverVersion: String?
) {
    /** 显示名[地址数据库]，无昵称时用登录名 */
    fun accountName(host: String): String {
        val name = displayName.ifBlank { username }
        return "$name[${host.substringAfter("://")}$database]"
    }
}

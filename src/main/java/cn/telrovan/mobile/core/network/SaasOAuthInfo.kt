/*
 * Holds the server's one-click SaaS login configuration and turns a disabled reason code into a
 * message for display.
 */
package cn.telrovan.mobile.core.network

/** Odoo SaaS 一键登录配置 */
data class SaasOAuthInfo(
    val enabled: Boolean,
    val reason: String?,
    val providerName: String,
    val clientId: String,
    val redirectUri: String,
    val scope: String,
    val state: String,
    val authUrl: String,
    val responseType: String
) {
    /**
     * Maps the four known reason codes to fixed messages; any other non-null code is shown as is,
     * and a null reason gets a default message.
     */
    fun reasonText(): String = when (reason) {
        "provider_missing" -> "服务器未安装 app_saas（Ai 通行证客户端）"
        "provider_disabled" -> "服务器已停用 Ai 通行证登录"
        "client_id_missing" -> "服务器缺少实例身份（database.uuid），请先完成云端连接"
        "auth_endpoint_missing" -> "服务器未配置通行证授权地址"
        else -> reason ?: "服务器未启用 passport.example 通行证"
    }
}

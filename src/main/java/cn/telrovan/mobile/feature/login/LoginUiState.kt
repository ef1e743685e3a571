package cn.telrovan.mobile.feature.login

import cn.telrovan.mobile.core.network.ServerInfo

/**
 * UI state for the login screen. A null error or warning means none is shown.
 */
data class LoginUiState(
    val server: String = "",
    val allowHttp: Boolean = false,
    val database: String = "",
    val databases: List<String> = emptyList(),
    val login: String = "",
    val password: String = "",
    val showBasic: Boolean = false,
    val basicUser: String = "",
    val basicPassword: String = "",
    val probing: Boolean = false,
    val loggingIn: Boolean = false,
    val probed: Boolean = false,
    val serverInfo: ServerInfo? = null,
    val error: String? = null,
    val warning: String? = null,
    val totpVisible: Boolean = false,
    /** Error shown with the two-factor code prompt, or null. */
    val totpError: String? = null,
    /** CSRF token for the two-factor step, or null. */
    val totpCsrf: String? = null,
    /** True while a WeChat login is in progress. */
    val wechatLoading: Boolean = false,
    /** Current stage of a WeChat login, or null. */
    val wechatStage: String? = null,
) {
    /** True while probing, logging in or a WeChat login is in flight. */
    val busy: Boolean get() = probing || loggingIn || wechatLoading
}

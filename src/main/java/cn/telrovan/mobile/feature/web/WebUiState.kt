package cn.telrovan.mobile.feature.web

/** UI state of the Web screen. */
data class WebUiState(
    val progress: Int = 0,
    val title: String? = null,
    /** Human readable error message, if any. */
    val error: String? = null,
    /** Pending SSL error awaiting the user's decision. */
    val sslPrompt: SslPrompt? = null,
    /** Pending HTTP auth challenge awaiting credentials. */
    val authPrompt: AuthPrompt? = null,
    /** True once the session has expired. */
    val sessionExpired: Boolean = false,
)

/*
 * Closed set of outcomes for starting a WeChat login, so a `when` over it can cover every case;
 * only `Failed` carries a message.
 */
package cn.telrovan.mobile.feature.login

/** Outcome of starting a WeChat login. */
sealed interface WeChatStartResult {
    data object Started : WeChatStartResult
    data object NotInstalled : WeChatStartResult
    data object Unsupported : WeChatStartResult
    data object NotConfigured : WeChatStartResult
    data class Failed(val message: String) : WeChatStartResult
}

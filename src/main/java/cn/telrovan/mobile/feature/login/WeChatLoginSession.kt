package cn.telrovan.mobile.feature.login

import cn.telrovan.mobile.core.network.SessionInfo

/** Server session obtained through a WeChat login. */
data class WeChatLoginSession(
    val server: String,
    val sessionId: String,
    val session: SessionInfo,
)

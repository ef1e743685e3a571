package cn.telrovan.mobile.feature.web

import android.webkit.HttpAuthHandler

/** Pending HTTP authentication request awaiting credentials. */
data class AuthPrompt(
    val handler: HttpAuthHandler,
    val host: String,
    val realm: String,
)

package cn.telrovan.mobile.feature.web

import android.net.http.SslError
import android.webkit.SslErrorHandler

/** Pending SSL certificate warning surfaced to the UI. */
data class SslPrompt(
    val error: SslError,
    val handler: SslErrorHandler,
)

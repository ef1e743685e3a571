/*
 * Routes a WebView's navigation, errors and authentication challenges to a WebViewHost. Every
 * navigation goes through handleUrl, which hands special schemes and links outside the site from
 * baseUrlProvider to the host and lets only same-site http(s) pages load inside the WebView. Page
 * lifecycle events, main-frame errors, SSL errors and render-process loss are forwarded to the
 * host. For HTTP auth, the credentials from basicCredentialsProvider are used when the host does
 * not take the challenge. Companion helpers read cookies for a URL and build ACTION_VIEW intents
 * for a fixed set of schemes.
 */
package cn.telrovan.mobile.core.webview

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.webkit.CookieManager
import android.webkit.HttpAuthHandler
import android.webkit.RenderProcessGoneDetail
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import cn.telrovan.mobile.core.common.AppLog
import cn.telrovan.mobile.core.common.Urls
import cn.telrovan.mobile.core.design.AppLang
import java.io.ByteArrayInputStream

/**
 * TelroVan 的 WebViewClient：
 *  - 判断外链（非 baseUrl）交给系统处理
 *  - 处理 tel:/mailto：等特殊 scheme
 *  - 接管 HTTP Basic 鉴权
 *  - 捕获渲染进程退出，避免 App 被拖死
 */
class OdooWebViewClient(
    private val context: Context,
    private val host: WebViewHost,
    private val baseUrlProvider: () -> String?,
    private val basicCredentialsProvider: () -> String?,
) : WebViewClient() {



    /**
     * Both overloads funnel into handleUrl; a request without a URL returns false so the WebView
     * loads it normally.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        val url = request?.url?.toString() ?: return false
        return handleUrl(url)
    }

    @Deprecated("Deprecated in Java")
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        url ?: return false
        return handleUrl(url)
    }

    /** 返回 true 代表已被我们拦截；false 交给 WebView 内部继续加载。 */
    private fun handleUrl(url: String): Boolean {
        // 特殊 scheme：跳系统应用
        if (Urls.isSpecialScheme(url)) {
            // This check must run before the web-link check, otherwise a tel: or mailto: link
            // would land in the non-web branch below and be dropped without reaching the host.
            host.onSpecialScheme(url)
            return true
        }
        // 非 http(s)：拒绝
        if (!Urls.isWebLink(url)) return true
        // 非本网站：系统浏览器
        if (!Urls.belongsTo(baseUrlProvider().orEmpty(), url)) {
            // A missing base URL is passed to Urls.belongsTo as an empty string; the host receives
            // each off-site link and the WebView does not navigate.
            host.onExternalLink(url)
            return true
        }
        // Only same-site web links reach this point and load inside the WebView.
        return false
    }

    override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
        super.doUpdateVisitedHistory(view, url, isReload)
        if (url != null) {
            // Reports each URL that enters the WebView history, reloads included, to the host;
            // null URLs are skipped.
            host.onUrlChanged(url)
        }
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        host.onPageStarted(url)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        // Runs after every finished load so page scripts can rely on window.telrovan existing. An
        // object the page already set is kept.
        super.onPageFinished(view, url)
        // 确保页面中存在 window.telrovan 对象
        view?.evaluateJavascript(
            "(function(){window.telrovan=window.telrovan||{};})();",
            null
        )
        // evaluateJavascript runs asynchronously, so the host may be notified before the script
        // has run.
        host.onPageFinished(url)
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        super.onReceivedError(view, request, error)
        // Subresource failures such as a broken image are ignored; only main-frame errors reach
        // the host, with ERROR_UNKNOWN when the error object is null.
        val isMain = request?.isForMainFrame == true
        if (isMain) {
            host.onMainFrameError(
                /* errorCode = */ error?.errorCode ?: ERROR_UNKNOWN,
                /* description = */ error?.description?.toString(),
                /* failingUrl = */ request?.url?.toString(),
            )
        }
    }

    override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, response: WebResourceResponse?) {
        super.onReceivedHttpError(view, request, response)
        // As with network errors, only the main document's HTTP errors are reported; a null
        // response is reported as status 0.
        if (request?.isForMainFrame != true) return
        host.onHttpError(response?.statusCode ?: 0, request.url?.toString())
    }

    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        // With a null handler or error the host is not notified; otherwise the host receives the
        // handler and decides whether to proceed or cancel.
        if (handler == null || error == null) return
        host.onSslError(error, handler)
    }

    override fun onReceivedHttpAuthRequest(
        view: WebView?,
        handler: HttpAuthHandler?,
        host: String?,
        realm: String?,
    ) {
        handler ?: return
        // The parameter named host shadows the field, so this.host is the WebViewHost; it gets the
        // first chance, and a true return means it has taken the handler.
        if (this.host.onHttpAuth(handler, host.orEmpty(), realm.orEmpty())) return
        // Blank credentials count as none, so the challenge is cancelled rather than answered with
        // empty values.
        val creds = basicCredentialsProvider()?.takeIf { !it.isNullOrBlank() }
        if (creds.isNullOrBlank()) {
            handler.cancel()
        } else {
            // Splits at the first colon: 'alice:p:w' gives user 'alice' and password 'p:w', and a
            // value without a colon gives an empty password.
            handler.proceed(creds.substringBefore(':'), creds.substringAfter(':', ""))
        }
    }

    override fun onRenderProcessGone(view: WebView?, detail: RenderProcessGoneDetail?): Boolean {
        AppLog.e("WebView 渲染进程退出 didCrash=${detail?.didCrash()}")
        host.onRenderProcessGone()
        // Returning true tells Android the crash was handled, so the app process keeps running,
        // but the crashed WebView instance can no longer be used.
        return true
    }

    /** 生成本地错误页 HTML，带重试按钮。 */
    fun errorPageHtml(text: String, retryScript: String?): ByteArrayInputStream {
        // Only angle brackets are replaced, so the text cannot form tags inside the paragraph.
        val safeText = text.replace("<", "&lt;").replace(">", "&gt;")
        // Backslashes are doubled first so the backslashes added before single quotes are not
        // doubled again, turning it's into it\'s; double quotes become &quot; because the value
        // sits inside a double-quoted onclick attribute.
        val safeScript = retryScript?.replace("\\", "\\\\")?.replace("'", "\\'")?.replace("\"", "&quot;").orEmpty()
        val strings = AppLang.INSTANCE.strings
        // The button calls window.TelroVanRetry only when the page defines it, and passes the
        // escaped retry script as a single-quoted string.
        val html = """
            <!DOCTYPE html><html><head><meta name="viewport" content="width=device-width,initial-scale=1">
            <style>
              body{font-family:system-ui,-apple-system,sans-serif;background:#f6f4f5;color:#333;margin:0;
                   display:flex;min-height:100vh;align-items:center;justify-content:center;padding:24px;box-sizing:border-box}
              .box{max-width:420px;text-align:center}
              h1{font-size:18px;margin:0 0 12px;color:#714B67}
              p{font-size:14px;line-height:1.6;color:#666;word-break:break-word}
              button{margin-top:20px;background:#714B67;color:#fff;border:0;border-radius:24px;
                     padding:12px 32px;font-size:15px}
            </style></head><body><div class="box">
            <h1>${strings.errorPageTitle}</h1><p>$safeText</p>
            <button onclick="window.TelroVanRetry && window.TelroVanRetry('$safeScript')">${strings.errorPageRetry}</button>
            </div></body></html>
        """.trimIndent()
        return ByteArrayInputStream(html.toByteArray(Charsets.UTF_8))
    }

    companion object {
        fun cookieHeader(url: String): String? {
            return try {
                // Any exception from CookieManager is swallowed and reported as null, the same as
                // having no cookies.
                CookieManager.getInstance().getCookie(url)
            } catch (e: Exception) {
                null
            }
        }

        /** 构建一个能让系统弹性选择应用的 Intent。 */
        fun externalIntent(url: String): Intent? {
            val uri = Uri.parse(url)
            // The scheme is lowercased before matching, so 'TEL:' is treated like 'tel:'; http,
            // https and every other scheme give null.
            return when (uri.scheme?.lowercase()) {
                "tel", "sms", "geo", "mailto", "market" -> Intent(Intent.ACTION_VIEW, uri)
                else -> null
            }
        }

        /**
         * True when at least one installed activity resolves the intent.
         */
        fun isIntentSupported(context: Context, intent: Intent): Boolean =
            context.packageManager.queryIntentActivities(intent, 0).isNotEmpty()
    }
}

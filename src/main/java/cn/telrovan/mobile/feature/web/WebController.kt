/*
 * Owns one WebView for a single stored account and links it to the rest of the app in three
 * directions. The web client calls the WebViewHost methods, which record the page URL, save the
 * last visited URL and the session cookie, and put errors, SSL and auth prompts, and progress into
 * the observable ui state. The web screen reads ui and answers through methods such as retry,
 * acceptSslOnce and submitAuth, and each one clears its own part of ui. Pages reach native
 * features through the telrovan JavaScript bridge, which calls the PluginHost methods, and destroy
 * ends the scope and the WebView.
 */
package cn.telrovan.mobile.feature.web

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.inputmethod.InputMethodManager
import android.webkit.HttpAuthHandler
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.Toast
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import cn.telrovan.mobile.MainActivity
import cn.telrovan.mobile.core.accounts.AccountStore
import cn.telrovan.mobile.core.accounts.Cookies
import cn.telrovan.mobile.core.accounts.OdooAccount
import cn.telrovan.mobile.core.bridge.BridgeAccountContext
import cn.telrovan.mobile.core.bridge.BridgeRegistry
import cn.telrovan.mobile.core.bridge.HostActivityResult
import cn.telrovan.mobile.core.bridge.PluginHost
import cn.telrovan.mobile.core.bridge.TelroVanBridge
import cn.telrovan.mobile.core.bridge.TelroVanPolyfill
import cn.telrovan.mobile.core.common.Urls
import cn.telrovan.mobile.core.design.AppLang
import cn.telrovan.mobile.core.network.OdooApi
import cn.telrovan.mobile.core.webview.OdooDownloader
import cn.telrovan.mobile.core.webview.OdooWebViewClient
import cn.telrovan.mobile.core.webview.OdooWebViewFactory
import cn.telrovan.mobile.core.webview.WebPrinter
import cn.telrovan.mobile.core.webview.WebViewHost
import cn.telrovan.mobile.plugin.notify.NotifyPlugin
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import unnamed.bv0
import unnamed.ju0
import unnamed.lu0

/**
 * Web 屏控制器：创建 WebView，接收其回调（[WebViewHost]），并作为插件宿主（[PluginHost]）
 * 经 `window.telrovan` 桥回答页面。
 */
class WebController(
    override val activity: Activity,
    private val store: AccountStore,
    registry: BridgeRegistry,
    private val account: OdooAccount,
    startUrl: String?,
    private val launchers: WebLaunchers,
    private val nav: WebNav,
) : WebViewHost, PluginHost {

    /**
     * ui is an immutable snapshot that is replaced through copy on every change, so Compose
     * readers recompose; only this class can assign it.
     */
    var ui by mutableStateOf(WebUiState())
        private set

    /**
     * Runs on the main dispatcher. It is handed to the bridge, and destroy cancels it.
     */
    private val scope = MainScope()
    /**
     * Secrets are read once, when the controller is built; the API client, the WebView factory
     * lambdas and the bridge all use this same object.
     */
    private val secrets = store.secretsOf(account.accountName)
    private val api = OdooApi.create(account.host, secrets.sessionId, secrets.basicCredentials)
    /**
     * A getter, so every message is taken in the language that is current when it is shown.
     */
    private val strings get() = AppLang.INSTANCE.strings

    // Set on the UI thread by the client callbacks; the bridge reads it on the JavaBridge thread.
    @Volatile private var pageUrl: String? = null
    /**
     * Set only by the page through setBackOverride; while it is true, back goes to the page and
     * never to the account switcher.
     */
    private var backOverride = false
    /**
     * Holds at most one pending file chooser answer; it is cleared before it is invoked.
     */
    private var fileCallback: lu0? = null

    /**
     * Host and credentials go in as lambdas, so the factory reads them whenever it needs them; the
     * download listener passes its untyped arguments on to download with casts.
     */
    val webView: WebView = OdooWebViewFactory.INSTANCE.create(
        activity, this,
        ju0 { account.host },
        ju0 { secrets.basicCredentials },
        bv0 { url, userAgent, disposition, mime -> download(url as String, userAgent as String?, disposition as String?, mime as String?) },
    )

    /**
     * The order matters: both JavaScript interfaces are added and the session cookie is set before
     * loadUrl, so the first request carries the session and the first page already sees
     * window.telrovan.
     */
    init {
        // Gives the launchers a way to open a URL outside the app through this controller.
        launchers.openExternal = lu0 { url -> openExternal(url as String) }
        val bridge = TelroVanBridge(
            webView, registry, this, scope,
            baseUrlProvider = { account.host },
            accountProvider = { BridgeAccountContext(account, secrets, api) },
            urlProvider = { pageUrl },
        )
        webView.addJavascriptInterface(bridge, "telrovan")
        webView.addJavascriptInterface(TelroVanPolyfill(this), "TelroVanPolyfill")
        Cookies.INSTANCE.inject(account.origin, secrets.sessionId)
        // The start URL is chosen in this order: explicit first, then the last stored URL, then
        // the web entry. The tests expect host + "/web" for an account with no stored URL.
        webView.loadUrl(startUrl ?: store.lastUrlOf(account.accountName) ?: Urls.webEntry(account.host))
    }

    // ---- WebScreen ----

    fun retry() {
        // The error is cleared before the reload, so the overlay goes away; a new failure sets it
        // again through the client callbacks.
        ui = ui.copy(error = null)
        webView.reload()
    }

    fun acceptSslOnce() {
        // The handler is answered once and the prompt is dropped from ui; with no prompt up, this
        // only copies ui.
        ui.sslPrompt?.handler?.proceed()
        ui = ui.copy(sslPrompt = null)
    }

    fun rejectSsl() {
        ui.sslPrompt?.handler?.cancel()
        ui = ui.copy(sslPrompt = null)
    }

    fun submitAuth(user: String, password: String) {
        // The credentials typed by the user go straight to the WebView's auth handler and are not
        // saved here.
        ui.authPrompt?.handler?.proceed(user, password)
        ui = ui.copy(authPrompt = null)
    }

    fun dismissAuth() {
        ui.authPrompt?.handler?.cancel()
        ui = ui.copy(authPrompt = null)
    }

    fun dismissSessionExpired() {
        ui = ui.copy(sessionExpired = false)
    }

    /** With the error overlay up, or nothing to go back to, back opens the accounts. */
    fun shouldOpenAccountSwitcherOnBack(): Boolean =
        !backOverride && (ui.error != null || !webView.canGoBack())

    /** The page that asked to override back gets a `backbutton` event; otherwise the history goes back. */
    fun handleBack(): Boolean {
        // While the page overrides back, the press is always consumed and the page receives a DOM
        // backbutton event to handle it itself.
        if (backOverride) {
            webView.evaluateJavascript("document.dispatchEvent(new Event('backbutton'));", null)
            return true
        }
        // false tells the caller that nothing was handled, so it can leave the screen.
        if (!webView.canGoBack()) return false
        webView.goBack()
        return true
    }

    fun deliverFileChooserResult(data: Intent?) {
        // The callback is taken and cleared first, so a late or repeated result cannot answer it a
        // second time.
        val callback = fileCallback ?: return
        fileCallback = null
        val clip = data?.clipData
        // A multiple selection arrives in clipData and a single one in data. A null intent or null
        // data gives null, which is the same answer onFileChooser uses for cancel.
        val uris = if (clip != null) Array(clip.itemCount) { clip.getItemAt(it).uri } else data?.data?.let { arrayOf(it) }
        callback.invoke(uris)
    }

    fun destroy() {
        // The coroutine scope is cancelled before the WebView is destroyed, so coroutines still
        // running are stopped first.
        scope.cancel()
        webView.destroy()
    }

    // ---- WebViewHost ----

    override fun onUrlChanged(url: String) {
        // pageUrl is recorded even for other sites, so the bridge always sees the real current
        // page.
        pageUrl = url
        // URLs outside the account's host are neither stored nor checked for the login page.
        if (!Urls.belongsTo(account.host, url)) return
        // The server sends an expired session to its login page.
        if (Uri.parse(url).path.orEmpty().endsWith("/web/login")) {
            // For example, a path of /web/login shows the session-expired prompt, and that URL is
            // not stored as the last URL, so the next start does not reopen the login page.
            ui = ui.copy(sessionExpired = true)
        } else {
            // Every other page of the site becomes the URL the next start reopens.
            store.setLastUrl(account.accountName, url)
        }
    }

    override fun onPageStarted(url: String?) {
        pageUrl = url
    }

    override fun onPageFinished(url: String?) {
        // For example, a cookie header "a=1; session_id=abc" stores "abc"; if there is no
        // session_id cookie, nothing is saved.
        pageUrl = url
        // Keeps the stored session in step with the cookie the server set.
        OdooWebViewClient.cookieHeader(account.origin)?.split(';')
            ?.map { it.trim() }?.firstOrNull { it.startsWith("session_id=") }
            ?.let { store.saveSessionId(account.accountName, it.removePrefix("session_id=")) }
    }

    /**
     * Progress goes straight into ui for the web screen to draw.
     */
    override fun onProgress(percent: Int) {
        ui = ui.copy(progress = percent)
    }

    override fun onSpecialScheme(url: String) = launchers.openUrl(url)

    override fun onExternalLink(url: String) = launchers.openUrl(url)

    override fun onSslError(error: SslError, handler: SslErrorHandler) {
        // The handler waits in ui until acceptSslOnce or rejectSsl answers it.
        ui = ui.copy(sslPrompt = SslPrompt(error, handler))
    }

    /**
     * With a blank description the message is built from the error code; otherwise the description
     * is shown.
     */
    override fun onMainFrameError(errorCode: Int, description: String?, failingUrl: String?) {
        ui = ui.copy(
            error = if (description.isNullOrBlank()) strings.pageLoadFailedCode(errorCode)
            else strings.pageLoadFailedDetail(description)
        )
    }

    override fun onHttpError(statusCode: Int, url: String?) {
        // Only status 500 and above show the error overlay; a 404 page, for example, stays on
        // screen as the server sent it.
        if (statusCode >= 500) ui = ui.copy(error = strings.serverHttpError(statusCode))
    }

    override fun onRenderProcessGone() {
        // The same error overlay is used, so retry reloads the page.
        ui = ui.copy(error = strings.renderGone)
    }

    override fun onFileChooser(params: WebChromeClient.FileChooserParams, callback: lu0) {
        // A chooser still pending is answered as cancelled, so each callback runs once.
        fileCallback?.invoke(null)
        // The new callback is stored before the launch, so a result that comes back at once can
        // find it.
        fileCallback = callback
        val launch = launchers.launchFileChooser
        // When no chooser launcher is set, the request is answered at once as cancelled.
        if (launch == null) deliverFileChooserResult(null) else launch.invoke(params.createIntent())
    }

    /** Stored Basic credentials go first (false lets the client use them); once rejected, the user is asked. */
    override fun onHttpAuth(handler: HttpAuthHandler, host: String, realm: String): Boolean {
        // A true return means the controller handles the request itself: the handler is kept in ui
        // until submitAuth or dismissAuth answers it.
        if (!secrets.basicCredentials.isNullOrBlank() && handler.useHttpAuthUsernamePassword()) return false
        ui = ui.copy(authPrompt = AuthPrompt(handler, host, realm))
        return true
    }

    private fun download(url: String, userAgent: String?, disposition: String?, mime: String?) {
        // Each download gets a new downloader, with the cookie for that URL and the Basic
        // credentials, so authenticated files can be fetched.
        OdooDownloader(activity).enqueue(
            url, userAgent, disposition, mime,
            OdooWebViewClient.cookieHeader(url), secrets.basicCredentials,
        )
    }

    private fun openExternal(url: String) {
        // Web links get a plain view intent; any other scheme goes through externalIntent, which
        // may give null.
        val intent = if (Urls.isWebLink(url)) Intent(Intent.ACTION_VIEW, Uri.parse(url))
        else OdooWebViewClient.externalIntent(url)
        // When no intent results, or nothing on the device can handle it, a toast shows the link
        // instead.
        if (intent != null && OdooWebViewClient.isIntentSupported(activity, intent)) {
            activity.startActivity(intent)
        } else {
            showToast(strings.cannotOpenLink(url))
        }
    }

    // ---- PluginHost ----

    override suspend fun requestPermissions(permissions: List<String>): Boolean =
        launchers.requestPermissions(permissions.toTypedArray()) as Boolean

    /**
     * Suspends until the launched activity returns its result.
     */
    override suspend fun launchForResult(intent: Intent): HostActivityResult =
        launchers.launchForResult(intent) as HostActivityResult

    override fun closeKeyboard() {
        // Hides the keyboard through the WebView's window token, so it works whichever view inside
        // that window has focus.
        activity.getSystemService(InputMethodManager::class.java)?.hideSoftInputFromWindow(webView.windowToken, 0)
    }

    override fun printPage() = WebPrinter.print(activity, webView)

    override fun showToast(message: String) = Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()

    override fun showSnackBar(message: String, actionText: String?, action: (() -> Unit)?) =
        nav.showSnackBar(message, actionText, action)

    override fun openAccountSwitcher() = nav.openAccounts()

    override fun updateAccount(displayName: String?, avatarUrl: String?) =
        store.updateProfile(account.accountName, displayName, avatarUrl)

    override fun vibrate(durationMs: Long) {
        val vibrator = activity.getSystemService(Vibrator::class.java) ?: return
        // VibrationEffect needs API 26 or higher; older devices use the deprecated duration-only
        // call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(durationMs, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            @Suppress("DEPRECATION")
            vibrator.vibrate(durationMs)
        }
    }

    override fun setBackOverride(enabled: Boolean) {
        backOverride = enabled
    }

    override fun openUrl(url: String) = launchers.openUrl(url)

    override fun reload() = webView.reload()

    override fun currentPageUrl(): String? = pageUrl

    /** The shortcut reopens this account (and the page, when given) through MainActivity. */
    override fun addShortcut(label: String, url: String?, iconUrl: String?) {
        // The shortcut intent names this account, so MainActivity opens it; the page extra is
        // added only when a URL is given.
        val intent = Intent(activity, MainActivity::class.java).setAction(Intent.ACTION_VIEW)
            .putExtra(MainActivity.EXTRA_ACCOUNT, account.accountName)
        if (url != null) intent.putExtra(MainActivity.EXTRA_SHORTCUT_URL, url)
        // The id combines the account name and the URL, so the same page of the same account keeps
        // the same id; with no URL it ends in "|".
        val info = ShortcutInfoCompat.Builder(activity, "${account.accountName}|${url.orEmpty()}")
            .setShortLabel(label)
            .setIcon(IconCompat.createWithResource(activity, activity.applicationInfo.icon))
            .setIntent(intent)
            .build()
        // No result callback is passed; pinning depends on the launcher supporting pinned
        // shortcuts.
        ShortcutManagerCompat.requestPinShortcut(activity, info, null)
    }

    /**
     * A notification that is not important is posted silently.
     */
    override fun showNotification(title: String, body: String, important: Boolean) =
        NotifyPlugin.notifyLocal(activity, title, body, silent = !important)

    /** The page reports its new address: it is remembered like any visited URL of the site. */
    override fun onHashChange(url: String) {
        // Unlike onUrlChanged, this does no login-page check and never flags an expired session.
        if (Urls.belongsTo(account.host, url)) store.setLastUrl(account.accountName, url)
    }
}

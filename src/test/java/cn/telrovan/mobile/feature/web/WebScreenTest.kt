/*
 * Exercises MainActivity's web screen on an account written straight into the app's store,
 * skipping login. Tests reach the screen through the WebViewClient and WebChromeClient read from
 * the WebView's shadow and through the telrovan JavaScript interface, then read what the shadow
 * recorded: the loaded URL, the last evaluated script, reload and goBack counts, and whether the
 * WebView was destroyed. Bridge replies come back as evaluated script naming the callback id. Most
 * tests use a fixed https site that nothing answers; the many2one test starts a local OdooServer
 * and authenticates to get a real session.
 */
package cn.telrovan.mobile.feature.web

import android.Manifest
import android.app.Activity
import android.app.DatePickerDialog
import android.app.DownloadManager
import android.app.NotificationManager
import android.content.ContentProviderResult
import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.content.pm.ShortcutManager
import android.media.AudioManager
import android.net.Uri
import android.net.http.SslCertificate
import android.net.http.SslError
import android.os.Looper
import android.os.VibratorManager
import android.provider.ContactsContract
import android.view.View
import android.webkit.CookieManager
import android.webkit.HttpAuthHandler
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.EditText
import android.widget.ListView
import android.widget.ProgressBar
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.test.hasProgressBarRangeInfo
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import cn.telrovan.mobile.MainActivity
import cn.telrovan.mobile.TelroVan
import cn.telrovan.mobile.core.accounts.OdooAccount
import cn.telrovan.mobile.core.bridge.TelroVanBridge
import cn.telrovan.mobile.core.bridge.TelroVanPolyfill
import cn.telrovan.mobile.core.design.AppStrings
import cn.telrovan.mobile.core.webview.WebPrinter
import cn.telrovan.mobile.saveScreenshot
import cn.telrovan.mobile.viewsUnder
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.nio.file.Path
import java.util.concurrent.TimeUnit
import odoostub.OdooServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/**
 * The web screen through MainActivity on a stored account. The WebView loads nothing here, so each
 * test does the WebView's part: it calls the clients' callbacks and the bridge as the page would.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WebScreenTest {
    @get:Rule val compose = createEmptyComposeRule()

    /**
     * A getter, so each use reads the application of the test running at that moment.
     */
    private val app get() = ApplicationProvider.getApplicationContext<TelroVan>()
    private val store get() = app.container.store
    /**
     * Expected texts come from this AppStrings instance, so the assertions hold only while the
     * screen renders the same strings.
     */
    private val s = AppStrings(false)
    private val site = "https://erp.example.com"
    /**
     * The account name the store is keyed by; store lookups in these tests use it.
     */
    private val name = "Mitchell Admin[erp.example.com/demo]"
    private lateinit var activity: MainActivity
    private lateinit var web: WebView
    private var server: OdooServer? = null

    @After fun stop() { server?.stop() }

    /**
     * A non-null basic gives the account hasBasicAuth and stores the credentials; lastUrl, when
     * given, is saved before launch so the screen can open at it.
     */
    private fun open(host: String = site, sid: String = "sid-1", basic: String? = "bob:pw", lastUrl: String? = null) {
        val account = OdooAccount(name, host, host, "demo", 2, "admin", "Mitchell Admin", null, true, "17.0", basic != null)
        store.upsert(account, sid, basic)
        lastUrl?.let { store.setLastUrl(name, it) }
        ActivityScenario.launch(MainActivity::class.java).onActivity { activity = it }
        compose.waitForIdle()
        // Fails if the launched screen did not attach a WebView.
        web = webView()!!
    }

    private fun webView(): WebView? =
        viewsUnder(activity.window.decorView).filterIsInstance<WebView>().firstOrNull()

    /**
     * Getters, so each call reads the clients of the current web.
     */
    private val client get() = shadowOf(web).webViewClient
    private val chrome get() = shadowOf(web).webChromeClient

    /** Runs a bridge call as the page at [page] would and returns the script that answered it. */
    private fun call(action: String, args: String = "{}", page: String = "$site/web"): String {
        // onPageStarted comes first so the bridge sees the page origin; from an untrusted page the
        // call is refused.
        client.onPageStarted(web, page, null)
        (shadowOf(web).getJavascriptInterface("telrovan") as TelroVanBridge).execute(action, args, "cb-$action")
        idle()
        val script = shadowOf(web).lastEvaluatedJavascript
        // The script is passed as the message, so a failing assertion shows the reply that came
        // back.
        assertTrue(script, script.contains("t(\"cb-$action\","))
        return script
    }

    /**
     * Runs the posted main-thread work first, then lets Compose settle on what it changed.
     */
    private fun idle() { shadowOf(Looper.getMainLooper()).idle(); compose.waitForIdle() }

    private fun shows(text: String, substring: Boolean = false) =
        compose.onAllNodesWithText(text, substring).fetchSemanticsNodes().isNotEmpty()

    /**
     * A minimal main-frame GET request; the error callbacks treat only main-frame failures as a
     * failed page.
     */
    private fun mainFrame(url: String) = object : WebResourceRequest {
        override fun getUrl() = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    /**
     * Registers a resolver entry from another package, so the intent counts as one that something
     * outside the app can handle.
     */
    private fun resolvable(intent: Intent) =
        shadowOf(app.packageManager).addResolveInfoForIntent(intent, ResolveInfo().apply {
            activityInfo = android.content.pm.ActivityInfo().apply { packageName = "other.app"; name = "Viewer" }
        })

    @Test
    fun opensTheSiteWithItsSessionBehindTheBrandScreenAndRemembersTheUrl() {
        open()
        assertEquals("$site/web", shadowOf(web).lastLoadedUrl)
        // The stored session is written as a cookie for the site before the load.
        assertTrue(CookieManager.getInstance().getCookie(site).contains("session_id=sid-1"))
        assertTrue(shows(s.brandName))
        chrome.onProgressChanged(web, 40)
        idle()
        // Progress 40 shows as 0.4 on the loading bar's 0 to 1 range.
        compose.onNode(hasProgressBarRangeInfo(ProgressBarRangeInfo(0.4f, 0f..1f))).assertExists()
        screenshot("web-loading")
        chrome.onProgressChanged(web, 100)
        idle()
        // The brand screen goes away once progress reaches 100.
        assertFalse(shows(s.brandName))

        client.doUpdateVisitedHistory(web, "$site/odoo/action-5", false)
        client.doUpdateVisitedHistory(web, "https://elsewhere.example.org/", false)
        // Only a URL on the account's site is remembered; the visit to the other host does not
        // replace it.
        assertEquals("$site/odoo/action-5", store.lastUrlOf(name))
        CookieManager.getInstance().setCookie(site, "session_id=sid-2; path=/")
        client.onPageFinished(web, "$site/odoo/action-5")
        // After a page finishes, the session cookie is read back, so a session the server renewed
        // replaces the stored one.
        assertEquals("sid-2", store.sessionIdOf(name))

        ActivityScenario.launch(MainActivity::class.java).onActivity { activity = it }
        compose.waitForIdle()
        // A new launch opens the remembered URL instead of /web.
        assertEquals("$site/odoo/action-5", shadowOf(webView()!!).lastLoadedUrl)
    }

    @Test
    fun mainFrameErrorShowsTheOverlayRetryReloadsAndSwitchAccountLeaves() {
        open()
        client.onReceivedError(web, mainFrame("$site/web"), object : WebResourceError() {
            override fun getErrorCode() = -2
            override fun getDescription() = "net::ERR_NAME_NOT_RESOLVED"
        })
        idle()
        // A main-frame error replaces the brand screen with the failure overlay showing the
        // error's description.
        assertTrue(shows(s.pageLoadFailedDetail("net::ERR_NAME_NOT_RESOLVED")))
        assertFalse(shows(s.brandName))
        screenshot("web-error")
        compose.onNodeWithText(s.retry).performClick()
        // Retry reloads the page once and clears the overlay.
        assertEquals(1, shadowOf(web).reloadInvocations)
        assertFalse(shows(s.pageLoadFailed))

        client.onReceivedHttpError(web, mainFrame("$site/web"), android.webkit.WebResourceResponse("text/html", "utf-8", 502, "Bad Gateway", null, null))
        idle()
        // An HTTP error status on the main frame shows the server-error overlay for that status.
        assertTrue(shows(s.serverHttpError(502)))
        compose.onNodeWithText(s.switchAccount).performClick()
        idle()
        // Switching account leaves the web screen, which destroys the WebView.
        assertTrue(shadowOf(web).wasDestroyCalled())
    }

    @Test
    fun certificateAuthAndExpiredSessionPromptsAnswerTheirRequest() {
        open()
        val ssl = mutableListOf<String>()
        val sslHandler = object : SslErrorHandler() {
            override fun proceed() { ssl += "proceed" }
            override fun cancel() { ssl += "cancel" }
        }
        // The constructor is deprecated but is still the public way to build an SslError.
        @Suppress("DEPRECATION")
        val error = SslError(SslError.SSL_UNTRUSTED, SslCertificate("erp", "self", "", ""), "$site/web")
        client.onReceivedSslError(web, sslHandler, error)
        idle()
        // The prompt names the host taken from the error's URL.
        assertTrue(shows(s.sslBody("erp.example.com")))
        screenshot("web-ssl")
        compose.onNodeWithText(s.proceedAnyway).performClick()
        client.onReceivedSslError(web, sslHandler, error)
        idle()
        compose.onNodeWithText(s.cancel).performClick()
        // Each prompt answers its own handler: the first with proceed, the second with cancel.
        assertEquals(listOf("proceed", "cancel"), ssl)

        val auth = mutableListOf<String>()
        var storedUsable = true
        val authHandler = object : HttpAuthHandler() {
            override fun useHttpAuthUsernamePassword() = storedUsable
            override fun proceed(username: String, password: String) { auth += "$username:$password" }
            override fun cancel() { auth += "cancel" }
        }
        // While the handler allows stored credentials, the request is answered with the account's
        // Basic credentials and no prompt is shown.
        client.onReceivedHttpAuthRequest(web, authHandler, "erp.example.com", "Proxy")
        storedUsable = false
        client.onReceivedHttpAuthRequest(web, authHandler, "erp.example.com", "Proxy")
        idle()
        assertTrue(shows("erp.example.com (Proxy)"))
        screenshot("web-auth")
        compose.onNodeWithText(s.username).performTextInput("ann")
        compose.onNodeWithText(s.password).performTextInput("secret")
        compose.onNodeWithText(s.ok).performClick()
        client.onReceivedHttpAuthRequest(web, authHandler, "erp.example.com", "Proxy")
        idle()
        compose.onNodeWithText(s.cancel).performClick()
        // The first answer comes from the stored credentials, the second from the prompt and the
        // third from cancelling it.
        assertEquals(listOf("bob:pw", "ann:secret", "cancel"), auth)

        // Landing on the login page means the session has expired; the remembered URL is cleared.
        client.doUpdateVisitedHistory(web, "$site/web/login?redirect=%2Fodoo", false)
        idle()
        assertTrue(shows(s.sessionExpiredBody))
        assertEquals(null, store.lastUrlOf(name))
        // Signing in again leaves the web screen.
        compose.onNodeWithText(s.relogin).performClick()
        idle()
        assertTrue(shadowOf(web).wasDestroyCalled())
    }

    @Test
    fun backGoesBackInTheHistoryToThePageWhenOverriddenElseToTheAccounts() {
        open()
        shadowOf(web).setCanGoBack(true)
        activity.onBackPressedDispatcher.onBackPressed()
        // With history to go back to, back steps the WebView back.
        assertEquals(1, shadowOf(web).goBackInvocations)

        call("base.overrideBackButton", """{"enabled":true}""")
        activity.onBackPressedDispatcher.onBackPressed()
        // Once the page overrides back, back is sent to the page as a backbutton event and the
        // history is left alone.
        assertTrue(shadowOf(web).lastEvaluatedJavascript.contains("new Event('backbutton')"))
        assertEquals(1, shadowOf(web).goBackInvocations)

        call("base.overrideBackButton", """{"enabled":false}""")
        shadowOf(web).setCanGoBack(false)
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        // With no override and no history, back leaves the web screen.
        assertTrue(shadowOf(web).wasDestroyCalled())
    }

    @Test
    fun downloadsFileChooserPrintAndLinksThatLeaveTheApp() {
        open()
        shadowOf(web).downloadListener.onDownloadStart("$site/web/content/7?download=true", "UA/1",
            "attachment; filename=\"quote.pdf\"", "application/pdf", 10)
        val dm = shadowOf(app.getSystemService(DownloadManager::class.java))
        // The shadow keeps requests by id; the ids are scanned and the last one found is the
        // download just started.
        val headers = shadowOf((0L..50L).mapNotNull { dm.getRequest(it) }.last()).requestHeaders.associate { it.first to it.second }
        assertEquals("session_id=sid-1", headers["Cookie"])
        // The download carries the account's session cookie and its Basic credentials, so the
        // server accepts it outside the WebView.
        assertEquals("Basic Ym9iOnB3", headers["Authorization"])

        // Starts as an empty array, so the assertion below passes only if the callback delivers
        // the picked uri.
        var chosen: Array<Uri>? = arrayOf()
        val params = object : WebChromeClient.FileChooserParams() {
            override fun getMode() = MODE_OPEN
            override fun getAcceptTypes() = arrayOf("image/*")
            override fun isCaptureEnabled() = false
            override fun getTitle() = null
            override fun getFilenameHint() = null
            override fun createIntent() = Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
        }
        // Returning true tells the WebView the app will answer the callback later, after the
        // picker's result.
        assertTrue(chrome.onShowFileChooser(web, ValueCallback { chosen = it }, params))
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
        // The picker's result is delivered to the activity, which passes its data uri to the
        // page's callback.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.parse("content://media/1")))
        idle()
        assertEquals(listOf(Uri.parse("content://media/1")), chosen?.toList())

        // Robolectric's WebView has no print adapter (nor the system a print service): what shows
        // here is the page's print reaching WebPrinter with this WebView.
        val print = runCatching { (shadowOf(web).getJavascriptInterface("TelroVanPolyfill") as TelroVanPolyfill).print() }
        // exceptionOrNull()!! requires the call to fail, and the stack trace has to pass through
        // WebPrinter.print.
        assertTrue(print.exceptionOrNull()!!.stackTrace.any { it.className == WebPrinter::class.java.name && it.methodName == "print" })

        val tel = Intent(Intent.ACTION_VIEW, Uri.parse("tel:10086"))
        resolvable(tel)
        // A scheme the WebView cannot load is handed to another app when one resolves it.
        assertTrue(client.shouldOverrideUrlLoading(web, "tel:10086"))
        assertEquals(tel.data, shadowOf(activity).nextStartedActivity.data)
        val other = Intent(Intent.ACTION_VIEW, Uri.parse("https://other.example.org/doc"))
        resolvable(other)
        // A link to another host leaves the app as well.
        assertTrue(client.shouldOverrideUrlLoading(web, "https://other.example.org/doc"))
        assertEquals(other.data, shadowOf(activity).nextStartedActivity.data)
        // Links on the account's site stay in the WebView.
        assertFalse(client.shouldOverrideUrlLoading(web, "$site/odoo/sales"))
        assertTrue(client.shouldOverrideUrlLoading(web, "geo:0,0?q=Paris"))
        // A link nothing can open is still kept from the WebView, and a toast reports it.
        assertEquals(s.cannotOpenLink("geo:0,0?q=Paris"), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun pluginCallsAreAnsweredThroughNativeNotify() {
        open()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.READ_CONTACTS,
            Manifest.permission.WRITE_CONTACTS)
        // The reply body every successful call with a true result ends with.
        val ok = "{\"success\":true,\"data\":true}"
        assertNull(store.get(name)!!.avatarUrl) // stored without an avatar, read back as none
        assertTrue(call("base.updateAccount", """{"name":"Ann","avatar":"$site/ann.png"}""").contains(ok))
        assertEquals("Ann", store.get(name)!!.displayName)
        // updateAccount changes the stored display name and avatar.
        assertEquals("$site/ann.png", store.get(name)!!.avatarUrl)
        assertTrue(call("base.addHomeShortcut", """{"name":"Sales","url":"$site/odoo/sales"}""").contains(ok))
        val pinned = app.getSystemService(ShortcutManager::class.java)!!.pinnedShortcuts.single()
        assertEquals("Sales", pinned.shortLabel)
        // The pinned shortcut opens MainActivity with the page's URL in EXTRA_SHORTCUT_URL.
        assertEquals("$site/odoo/sales", pinned.intent!!.getStringExtra(MainActivity.EXTRA_SHORTCUT_URL))
        assertTrue(call("base.crashManager", """{"enabled":false}""").contains(ok))
        // The crash manager switch is written to the telrovan_base preferences.
        assertFalse(app.getSharedPreferences("telrovan_base", Context.MODE_PRIVATE).getBoolean("crash_manager_enabled", true))
        assertTrue(call("base.hashChange", """{"url":"$site/odoo/crm"}""").contains(ok))
        // A hash change is remembered the same way a visited URL is.
        assertEquals("$site/odoo/crm", store.lastUrlOf(name))
        assertTrue(call("base.closeVirtualKeyboard").contains(ok))

        assertTrue(call("notify.showNotification", """{"title":"Order","body":"Confirmed"}""").contains(ok))
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Order", posted.extras.getString("android.title"))
        call("notify.showToast", """{"text":"Saved"}""")
        assertEquals("Saved", ShadowToast.getTextOfLatestToast())
        call("notify.showSnackBar", """{"text":"Undo?","action":"Undo"}""")
        assertTrue(shows("Undo?"))
        call("notify.vibrate", """{"duration":120}""")
        // The vibrator's recorded length is the duration the page asked for.
        assertEquals(120, shadowOf(app.getSystemService(VibratorManager::class.java)!!.defaultVibrator).milliseconds)

        assertTrue(call("file_manager.downloadFile", """{"url":"$site/web/content/9","filename":"a.txt"}""").contains(ok))
        // One request, since this test started no other download.
        assertEquals(1, shadowOf(app.getSystemService(DownloadManager::class.java)).requestCount)

        client.onPageStarted(web, "$site/web", null)
        (shadowOf(web).getJavascriptInterface("telrovan") as TelroVanBridge)
            .execute("datetime.requestDateTimePicker", """{"type":"date","value":"2024-03-05"}""", "cb-date")
        idle()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).getButton(DatePickerDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertTrue(shadowOf(web).lastEvaluatedJavascript.contains("\"cb-date\",{\"success\":true,\"data\":\"2024-03-05\"}"))

        assertTrue(call("contacts.addContact", """{"name":"Deco Addict","phone":"+86 10 1234"}""").contains(ok))
        val ops = shadowOf(app.contentResolver).getContentProviderOperations(ContactsContract.AUTHORITY)
        // The operations reach the contacts provider as a batch; back references are resolved
        // against a made-up raw-contact result so the phone row's data1 can be read.
        assertTrue(ops.any { it.resolveValueBackReferences(arrayOf(ContentProviderResult(Uri.parse("content://c/1"))), 1)?.getAsString("data1") == "+86 10 1234" })

        assertTrue(call("voip.setupVoip", """{"speaker":true}""").contains(ok))
        val audio = app.getSystemService(AudioManager::class.java)!!
        assertEquals(AudioManager.MODE_IN_COMMUNICATION, audio.mode)
        assertTrue(audio.isSpeakerphoneOn)
        // The focus request taken at call setup is kept to compare with the one given up later.
        val focus = shadowOf(audio).lastAudioFocusRequest.audioFocusRequest
        call("voip.changeAudioMode", """{"mode":"communication"}""")
        call("voip.changeAudioMode", """{"mode":"normal"}""")
        assertEquals(AudioManager.MODE_NORMAL, audio.mode)
        // Going back to normal mode restores the audio mode and abandons the same focus request.
        assertEquals(focus, shadowOf(audio).lastAbandonedAudioFocusRequest) // the call's focus is handed back

        assertTrue(call("base.switchAccount").contains(ok))
        idle()
        // switchAccount also leaves the web screen.
        assertTrue(shadowOf(web).wasDestroyCalled())
    }

    @Test
    fun many2oneSearchesTheServerAndAnswersThePick() {
        val url = OdooServer(OdooServer.load(Path.of("stubs/odoo-server/odoo-data.properties"))).start(0)
            .also { server = it }.url()
        val conn = URL("$url/web/session/authenticate").openConnection() as HttpURLConnection
        conn.requestMethod = "POST"
        conn.doOutput = true
        conn.setRequestProperty("Content-Type", "application/json")
        conn.outputStream.use {
            it.write("""{"jsonrpc":"2.0","method":"call","params":{"db":"demo","login":"admin","password":"admin"}}""".toByteArray())
        }
        // The session id is read from the session_id Set-Cookie of the authenticate reply; header
        // names are matched ignoring case.
        val sid = conn.headerFields.entries.first { "set-cookie".equals(it.key, true) }.value.first { it.startsWith("session_id=") }.substringAfter('=').substringBefore(';')
        // basic is null because this server needs no Basic credentials.
        open(host = url, sid = sid, basic = null)

        client.onPageStarted(web, "$url/web", null)
        (shadowOf(web).getJavascriptInterface("telrovan") as TelroVanBridge)
            .execute("many2one.many2oneDialog", """{"model":"res.partner","field":"Customer"}""", "cb-m2o")
        idle()
        // The dialog's list, search field and loading bar are found by type in its view tree.
        val dialogViews = viewsUnder(ShadowDialog.getLatestDialog().window!!.decorView)
        val list = dialogViews.filterIsInstance<ListView>().first()
        val input = dialogViews.filterIsInstance<EditText>().first()
        val loading = dialogViews.filterIsInstance<ProgressBar>().first()
        // One deadline shared by every wait below.
        val deadline = System.currentTimeMillis() + 10_000
        fun idleWhile(waiting: () -> Boolean) {
            // The search goes to the server off the main thread, so the loop sleeps and then runs
            // whatever it posted back to the main looper.
            while (waiting() && System.currentTimeMillis() < deadline) { Thread.sleep(50); ShadowLooper.idleMainLooper() }
        }
        // Waits for the first results, shown before anything is typed.
        idleWhile { list.adapter.count == 0 }
        // Typing on while a search waits on the server cancels that search without a failure line.
        // The stand-in answers no search while this holds it, so "Azu" is typed while "Az" is at the server.
        synchronized(server!!) {
            input.setText("Az")
            // Advancing the paused clock lets the search for Az start.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
            assertEquals(View.VISIBLE, loading.visibility)
            input.setText("Azu")
        }
        idleWhile { loading.visibility == View.VISIBLE }
        // The cancelled search left no failure row in the list.
        assertFalse((0 until list.adapter.count).any { "${list.adapter.getItem(it)}".startsWith("搜索失败") })
        // Advances the clock so the search for Azu can start.
        ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS)
        idleWhile { loading.visibility == View.VISIBLE }
        // first throws if the list has no such row.
        val row = (0 until list.adapter.count).first { list.adapter.getItem(it) == "Azure Interior" }
        // A null view is enough here because only the row position is used.
        list.performItemClick(null, row, 0)
        idle()
        // The pick is answered with the record's id and display name.
        assertTrue(shadowOf(web).lastEvaluatedJavascript.contains("\"cb-m2o\",{\"success\":true,\"data\":{\"id\":10,\"display_name\":\"Azure Interior\""))
    }

    @Test
    fun callsFromAnUntrustedPageOrToAnUnknownMethodAreRefused() {
        open()
        // A call from a page on another host is refused with untrusted_origin.
        assertTrue(call("notify.showToast", """{"text":"x"}""", page = "https://evil.example.net/").contains("\"code\":\"untrusted_origin\""))
        // A method the bridge does not know is answered with unknown_method.
        assertNotNull(call("base.noSuchMethod").takeIf { it.contains("\"code\":\"unknown_method\"") })
    }

    /** The activity window, with a showing dialog drawn over it, as PNG under the build directory. */
    private fun screenshot(name: String) {
        // Waiting for idle first makes the image show the settled screen.
        compose.waitForIdle()
        saveScreenshot(activity, name)
    }
}

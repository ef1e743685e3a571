/*
 * Robolectric tests that start MainActivity the way the system does and check which screen shows
 * and which URL the WebView loads. Accounts are written through a real AccountStore before each
 * launch. Helpers drain the main looper and Compose, search the semantics tree for text, and read
 * the last URL loaded into the first WebView under the window. Every scenario opened through
 * launch is closed after each test, and activities built directly with Robolectric tear themselves
 * down at the end of their test.
 */
package cn.telrovan.mobile

import android.accounts.AccountManager
import android.accounts.IAccountAuthenticator
import android.accounts.IAccountAuthenticatorResponse
import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutManager
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.webkit.WebView
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import cn.telrovan.mobile.accounts.AuthenticatorService
import cn.telrovan.mobile.core.accounts.AccountStore
import cn.telrovan.mobile.core.accounts.OdooAccount
import cn.telrovan.mobile.core.bridge.TelroVanBridge
import cn.telrovan.mobile.core.common.AppInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The app as the system starts it: start screen, deep links, the account authenticator, shortcuts. */
@RunWith(RobolectricTestRunner::class)
class AppEntryTest {
    /**
     * An empty rule, because the tests start the activities themselves and the rule only gives
     * access to their Compose content.
     */
    @get:Rule val compose = createEmptyComposeRule()
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val store = AccountStore(context)
    /**
     * Collects every scenario opened by launch, so close can shut them all down after each test,
     * including any a failed assertion left open.
     */
    private val scenarios = mutableListOf<ActivityScenario<MainActivity>>()
    private val acme = "https://acme.example.com"

    @After fun close() = scenarios.forEach { it.close() }

    private fun store(name: String, host: String, active: Boolean) {
        // Each fixture gets the session id "sid-" plus its name. After upsert the account counts
        // as active, and removing the active_account preference is what makes a fixture inactive.
        store.upsert(OdooAccount(name, host, host, "db", 2, "bob", "Bob", null, false, "17.0", false), "sid-$name", null)
        if (!active) context.getSharedPreferences("telrovan_accounts", Context.MODE_PRIVATE).edit().remove("active_account").commit()
    }

    /**
     * Each launch is idled at once, so its first screen and its loadUrl are already in place when
     * the test checks them.
     */
    private fun launch(intent: Intent = Intent(context, MainActivity::class.java)): ActivityScenario<MainActivity> =
        ActivityScenario.launch<MainActivity>(intent).also { scenarios += it; idle() }

    /**
     * The main looper is drained first, so posted work runs before Compose is waited on.
     */
    private fun idle() { shadowOf(Looper.getMainLooper()).idle(); compose.waitForIdle() }

    private fun shows(text: String) = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    /**
     * Returns the first WebView found, or null while a Compose-only screen is shown.
     */
    private fun webView(activity: MainActivity): WebView? =
        viewsUnder(activity.window.decorView).filterIsInstance<WebView>().firstOrNull()

    /**
     * The shadow records the last URL passed to loadUrl, which is the URL these tests compare.
     */
    private fun loadedUrl(activity: MainActivity): String? = webView(activity)?.let { shadowOf(it).lastLoadedUrl }

    private fun loadedUrl(scenario: ActivityScenario<MainActivity>): String? {
        var url: String? = null
        // onActivity runs the block on the main thread, and the URL is read out through the
        // captured variable.
        scenario.onActivity { url = loadedUrl(it) }
        return url
    }

    @Test
    fun startsOnLoginWithoutAccountsThenOnTheAccountsThenOnTheActiveSite() {
        // With no stored accounts, the login screen's heading is shown.
        launch().use { assertTrue(shows("连接 Odoo 服务器")) }
        store("acme", acme, active = false)
        // An account that is stored but not active leads to the account list, which shows the
        // account's display name.
        launch().use { assertTrue(shows("Bob")) }
        store("acme", acme, active = true)
        // Once an account is active, the site opens at its web entry, because no last URL was
        // stored.
        assertEquals("$acme/web", loadedUrl(launch()))
    }

    @Test
    fun deepLinksOpenTheirAccountOrTheLoginScreenOnAColdStartAndOnNewIntent() {
        store("acme", acme, active = false)
        val view = { uri: String -> Intent(Intent.ACTION_VIEW, Uri.parse(uri)).setClass(context, MainActivity::class.java) }
        // setup() takes the activity to resumed. The target page is URL-encoded into the link's
        // url parameter.
        val app = Robolectric.buildActivity(MainActivity::class.java, view("telrovan://open?url=${Uri.encode("$acme/odoo/sales")}")).setup()
        idle()
        assertEquals("$acme/odoo/sales", loadedUrl(app.get()))
        // An account extra with a hash-only fragment opens that account at its web entry.
        app.newIntent(Intent(context, MainActivity::class.java).putExtra(MainActivity.EXTRA_ACCOUNT, "acme")
            .putExtra(MainActivity.EXTRA_URL, "#id=7&model=ir.attachment").putExtra(MainActivity.EXTRA_HASH_ONLY, true))
        // With the hash-only flag, the fragment is added to the account's web entry, giving
        // host/web#id=7&model=ir.attachment.
        idle()
        assertEquals("$acme/web#id=7&model=ir.attachment", loadedUrl(app.get()))
        // An unknown server opens the login screen with that server filled in.
        app.newIntent(view("https://other.example.org/odoo/crm"))
        // A link to an unknown server opens login with only the origin filled in; the path
        // /odoo/crm is dropped.
        idle()
        compose.onNodeWithText("https://other.example.org").assertExists()
        // A plain launcher start keeps the restored screen; force-login empties the server.
        app.newIntent(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER))
        // A launcher intent leaves the login screen and the server typed into it unchanged.
        idle()
        compose.onNodeWithText("https://other.example.org").assertExists()
        app.newIntent(Intent(context, MainActivity::class.java).putExtra(MainActivity.EXTRA_FORCE_LOGIN, true))
        // The force-login flag empties the server field but stays on the login screen.
        idle()
        compose.onNodeWithText("https://other.example.org").assertDoesNotExist()
        assertTrue(shows("连接 Odoo 服务器"))
        // Activities built this way are not in scenarios, so the test tears them down itself.
        app.pause().stop().destroy()
    }

    @Test
    fun aLinkToAnotherAccountReplacesTheShownAccountsWebView() {
        // beta is stored first and then made inactive, so acme, stored after it, is the active
        // account.
        store("beta", "https://beta.example.com", active = false)
        store("acme", acme, active = true)
        val app = Robolectric.buildActivity(MainActivity::class.java, Intent(context, MainActivity::class.java)).setup()
        idle()
        assertEquals("$acme/web", loadedUrl(app.get()))
        app.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("telrovan://open?account=beta")).setClass(context, MainActivity::class.java))
        idle()
        // single() also checks that the old account's WebView is gone and that only one remains.
        val shown = viewsUnder(app.get().window.decorView).filterIsInstance<WebView>().single()
        assertEquals("https://beta.example.com/web", shadowOf(shown).lastLoadedUrl)
        app.pause().stop().destroy()
    }

    @Test
    fun systemAddAccountOpensAnEmptyLoginAndStoredAccountsAreMirrored() {
        store("acme", acme, active = true)
        val manager = AccountManager.get(context)
        // Saving an account through the store also creates a system account of the app's type.
        assertEquals(listOf("acme"), manager.getAccountsByType(AppInfo.ACCOUNT_TYPE).map { it.name })

        // The authenticator binder calls are refused without this permission.
        shadowOf(ApplicationProvider.getApplicationContext<TelroVan>()).grantPermissions("android.permission.ACCOUNT_MANAGER")
        // Binding with the authenticator intent returns the binder the system account framework
        // would call.
        val binder = Robolectric.buildService(AuthenticatorService::class.java).create().get().onBind(Intent(AccountManager.ACTION_AUTHENTICATOR_INTENT))
        var result: Bundle? = null
        IAccountAuthenticator.Stub.asInterface(binder).addAccount(object : IAccountAuthenticatorResponse.Stub() {
            override fun onResult(value: Bundle) { result = value }
            override fun onRequestContinued() {}
            override fun onError(code: Int, message: String?) {}
        }, AppInfo.ACCOUNT_TYPE, null, null, Bundle())
        // result!! assumes addAccount answered synchronously; the Bundle carries the intent that
        // the system would start.
        @Suppress("DEPRECATION") val intent = result!!.getParcelable<Intent>(AccountManager.KEY_INTENT)!!
        launch(intent)
        assertTrue(shows("连接 Odoo 服务器"))
        // The login started from the system opens empty, with no stored server filled in.
        compose.onNodeWithText(acme).assertDoesNotExist()

        store.delete("acme")
        // Deleting from the store also removes the matching system account.
        assertTrue(manager.getAccountsByType(AppInfo.ACCOUNT_TYPE).isEmpty())
    }

    @Test
    fun aHomeShortcutThatThePageAddsOpensItsUrl() {
        store("acme", acme, active = true)
        val app = launch()
        app.onActivity { activity ->
            val web = webView(activity)!!
            // onPageStarted gives the controller a page URL, which the bridge reads through
            // urlProvider. The bridge command is then called directly, with callback id cb-1, as a
            // page would call it.
            shadowOf(web).webViewClient.onPageStarted(web, "$acme/web", null)
            (shadowOf(web).getJavascriptInterface("telrovan") as TelroVanBridge)
                .execute("base.addHomeShortcut", """{"name":"Sales","url":"$acme/odoo/sales"}""", "cb-1")
        }
        idle()
        // The scenario is closed before the pinned shortcuts are read, and the shortcut's intent
        // is then started in a new activity.
        app.close()
        val shortcut = context.getSystemService(ShortcutManager::class.java)!!.pinnedShortcuts.single()
        // Reopening from the pinned shortcut loads the URL the page gave, not the web entry.
        assertEquals("$acme/odoo/sales", loadedUrl(launch(shortcut.intent!!.setClass(context, MainActivity::class.java))))
    }
}

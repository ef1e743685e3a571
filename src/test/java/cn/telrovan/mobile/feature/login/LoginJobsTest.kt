/*
 * Drives MainActivity's two-step login through Compose actions against a local OdooServer on a
 * free port: a server step that probes the typed address, then an account step that signs in. Each
 * test starts its server through startServer, which records it so the @After hook can stop it. The
 * waits poll the semantics tree for a text for up to 20 seconds. A successful sign-in is checked
 * three ways: the AccountStore's active account, the stored session id replayed to the server's
 * get_session_info, and the AccountManager copy of the account.
 */
package cn.telrovan.mobile.feature.login

import android.accounts.AccountManager
import android.content.Intent
import android.webkit.WebView
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import cn.telrovan.mobile.MainActivity
import cn.telrovan.mobile.core.accounts.AccountStore
import cn.telrovan.mobile.core.accounts.OdooAccount
import cn.telrovan.mobile.saveScreenshot
import cn.telrovan.mobile.viewsUnder
import java.net.HttpURLConnection
import java.net.InetAddress
import java.net.ServerSocket
import java.net.URL
import java.nio.file.Path
import odoostub.OdooServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

/** The login jobs through MainActivity, against the stand-in Odoo server on a free local port. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LoginJobsTest {
    /**
     * Launches MainActivity before each test, so every test begins on the server step with an
     * empty address.
     */
    @get:Rule val rule = createAndroidComposeRule<MainActivity>()

    /**
     * One Properties object per test instance; startServer applies its edits to this same object,
     * and uidOfSession later reads basic_auth from it, so both see a test's edits.
     */
    private val data = OdooServer.load(Path.of("stubs/odoo-server/odoo-data.properties"))
    private var server: OdooServer? = null
    /**
     * Lazy because rule.activity exists only once the rule has launched the activity, which
     * happens after field initialisation.
     */
    private val store by lazy { AccountStore(rule.activity) }

    /**
     * server stays null in a test that never calls startServer, and the safe call then skips
     * stopping.
     */
    @After fun stopServer() { server?.stop() }

    @Test
    fun serverStepProbesTheAddress() {
        val url = startServer()
        // With no address typed the next button is disabled.
        rule.onNodeWithText("下一步").assertIsNotEnabled()
        rule.onNodeWithText("服务器地址").performTextInput(url)
        rule.onNodeWithText("下一步").performClick()
        // The server's URL is plain http, and with the toggle still off the probe is refused with
        // the https message rather than reaching the server.
        waitFor("该场景要求使用 https")

        // Binding port 0 takes a free port and use closes it at once, so the probe to it should
        // find no listener.
        val closed = ServerSocket(0, 1, InetAddress.getByName("127.0.0.1")).use { it.localPort }
        // The field is located by its current text, which is the URL typed above.
        rule.onNodeWithText(url).performTextReplacement("http://127.0.0.1:$closed")
        // Switched on once here and left on for the retry below.
        rule.onNode(isToggleable()).performClick()
        rule.onNodeWithText("下一步").performClick()
        // Matched as a substring because the message is followed by the error's details.
        waitFor("网络不可达：", substring = true)

        rule.onNodeWithText("http://127.0.0.1:$closed").performTextReplacement(url)
        rule.onNodeWithText("下一步").performClick()
        waitFor("账号 / 邮箱")
        rule.onNodeWithText("微信登录").assertDoesNotExist()
        screenshot("login-step2")
        rule.onNodeWithContentDescription("登录设置").performClick()
        // The settings dialog offers the demo database that the probe found on this server.
        rule.onNodeWithText("demo").assertExists()
        rule.onNodeWithText("确定").performClick()

        rule.onNodeWithContentDescription("返回").performClick()
        // Back on the server step, the probe's result shows the server version.
        waitFor("Odoo 17.0", substring = true)
        // performScrollTo fails if the plain-HTTP warning is missing, and it also brings the
        // warning into view for the screenshot.
        rule.onNodeWithText("正在使用 HTTP 明文连接，仅建议在内网/本地使用").performScrollTo()
        screenshot("login-step1")
    }

    @Test
    fun accountStepSignsInStoresTheAccountAndOpensTheWebScreen() {
        val url = startServer()
        rule.onNodeWithText("服务器地址").performTextInput(url)
        // A rotation keeps the address entered, and the sign-in after it still leaves the login screen.
        rule.activityRule.scenario.recreate()
        rule.onNode(isToggleable()).performClick()
        rule.onNodeWithText("下一步").performClick()
        waitFor("账号 / 邮箱")
        // A link to another server fills in its address: the client probed for the first one is not used for it.
        val link = Intent(rule.activity.intent).putExtra(MainActivity.EXTRA_URL, "https://other.example.org/web")
        // onNewIntent is protected, so it is called reflectively on the UI thread, the way the
        // system hands a new link to the running activity.
        rule.runOnUiThread { ReflectionHelpers.callInstanceMethod<Unit>(rule.activity, "onNewIntent", ClassParameter.from(Intent::class.java, link)) }
        signIn("admin", "wrong")
        // The linked address was never probed, so signing in is refused before any request.
        waitFor("请先测试连接")
        rule.onNodeWithContentDescription("返回").performClick()
        // The link appears in the address field without its /web path; it is swapped back for the
        // local server.
        rule.onNodeWithText("https://other.example.org").performTextReplacement(url)
        rule.onNodeWithText("下一步").performClick()
        waitFor("账号 / 邮箱")
        // The login and the wrong password typed earlier are still in their fields, so this
        // attempt reaches the server and is denied.
        rule.onNodeWithText("登录").performClick()
        waitFor("Access Denied")

        rule.onNodeWithText("密码").performTextReplacement("admin")
        rule.onNodeWithText("登录").performClick()
        val account = waitForAccount()
        // uid 2 and the display name come from the server's data file for admin.
        assertEquals(listOf(url, "demo", 2, "admin", "Mitchell Admin"),
            listOf(account.host, account.database, account.uid, account.login, account.displayName))
        // The server maps the stored session id back to uid 2, showing that the session kept is
        // the one this sign-in created.
        assertEquals(2, uidOfSession(url, store.sessionIdOf(account.accountName)))
        val manager = AccountManager.get(rule.activity)
        // single with a predicate fails when no account, or more than one account, of this type
        // has the stored name.
        val mirrored = manager.getAccountsByType("cn.telrovan.mobile.auth").single { it.name == account.accountName }
        assertEquals("demo", manager.getUserData(mirrored, "database"))

        rule.waitForIdle()
        // waitForIdle lets the web screen attach its WebView before the loaded URL is read.
        assertTrue(shadowOf(webView()).lastLoadedUrl.startsWith("$url/web"))
    }

    @Test
    fun addServerAfterASignInReturnsToAnEmptyServerStep() {
        probe(startServer())
        signIn("admin", "admin")
        waitForAccount()
        // Back from the web screen leads to the account list, where the add-server entry is found.
        rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
        rule.onNodeWithText("添加服务器").performClick()
        rule.onNodeWithText("下一步").assertExists()
        rule.onNodeWithText("服务器地址").assertExists()
        // The new login starts at an empty server step, not at the account step of the previous
        // server.
        rule.onNodeWithText("账号 / 邮箱").assertDoesNotExist()
        screenshot("login-add-server")
    }

    @Test
    fun twoFactorUserIsAskedForTheCode() {
        val url = startServer()
        probe(url)
        signIn("demo", "demo")
        waitFor("两步验证")
        screenshot("login-totp")

        // The expected code is computed from the demo user's secret in the data file at the
        // current time.
        val right = OdooServer.totp(data.getProperty("user.demo.totp_secret"), System.currentTimeMillis())
        val codeField = rule.onNode(hasSetTextAction() and hasAnyAncestor(isDialog()))
        // Adding 500000 modulo 1000000 always gives a different six-digit code: 123456 becomes
        // 623456 and 654321 becomes 154321, and %06d keeps leading zeros, so 700003 becomes
        // 200003.
        codeField.performTextInput("%06d".format((right.toInt() + 500_000) % 1_000_000))
        rule.onNodeWithText("确定").performClick()
        waitFor("验证码错误或已过期，请重试")

        // Computed again rather than reusing right, so the code matches the time at which it is
        // submitted.
        codeField.performTextReplacement(OdooServer.totp(data.getProperty("user.demo.totp_secret"), System.currentTimeMillis()))
        rule.onNodeWithText("确定").performClick()
        val account = waitForAccount()
        assertEquals(listOf("demo", 6, "Marc Demo"), listOf(account.login, account.uid, account.displayName))
        assertEquals(6, uidOfSession(url, store.sessionIdOf(account.accountName)))
    }

    @Test
    fun settingsDialogDatabaseAndBasicAreUsedAndStored() {
        // The server lists two databases and demands Basic credentials on every request.
        val url = startServer { setProperty("databases", "demo,sales"); setProperty("basic_auth", "proxy:pw") }
        rule.onNodeWithText("服务器地址").performTextInput(url)
        rule.onNode(isToggleable()).performClick()
        rule.onNodeWithText("下一步").performClick()
        // Without the Basic credentials the probe gets the server's 401.
        waitFor("HTTP 401")

        rule.onNodeWithContentDescription("登录设置").performClick()
        rule.onNodeWithText("数据库名称").performTextInput("sales")
        // Limited to the dialog, because the server step's own toggle is also toggleable.
        rule.onNode(isToggleable() and hasAnyAncestor(isDialog())).performClick()
        rule.onNodeWithText("Basic 用户名").performTextInput("proxy")
        rule.onNodeWithText("Basic 密码").performTextInput("pw")
        screenshot("login-settings")
        rule.onNodeWithText("确定").performClick()
        rule.onNodeWithText("下一步").performClick()
        waitFor("账号 / 邮箱")
        signIn("admin", "admin")
        val account = waitForAccount()
        assertEquals(listOf("sales", true), listOf(account.database, account.hasBasicAuth))
        // The Basic credentials are kept in the store's secrets, not on the account itself, which
        // carries only the flag.
        assertEquals("proxy:pw", store.secretsOf(account.accountName).basicCredentials)
        assertEquals(2, uidOfSession(url, store.sessionIdOf(account.accountName)))
    }

    /**
     * The default edit leaves the data unchanged; port 0 lets the server pick a free port, and the
     * server is recorded for stopServer before its URL is returned.
     */
    private fun startServer(edit: java.util.Properties.() -> Unit = {}): String =
        OdooServer(data.apply(edit)).start(0).also { server = it }.url()

    private fun probe(url: String) {
        rule.onNodeWithText("服务器地址").performTextInput(url)
        rule.onNode(isToggleable()).performClick()
        rule.onNodeWithText("下一步").performClick()
        waitFor("账号 / 邮箱")
    }

    /**
     * performTextInput adds to whatever the field holds, so this helper expects empty fields.
     */
    private fun signIn(login: String, password: String) {
        rule.onNodeWithText("账号 / 邮箱").performTextInput(login)
        rule.onNodeWithText("密码").performTextInput(password)
        rule.onNodeWithText("登录").performClick()
    }

    private fun waitFor(text: String, substring: Boolean = false) =
        rule.waitUntil(20_000) { rule.onAllNodesWithText(text, substring).fetchSemanticsNodes().isNotEmpty() }

    /** Waits until MainActivity has left the login screen, then reads the active account. */
    private fun waitForAccount(): OdooAccount {
        // The disappearance of the account field is taken as leaving the login screen.
        rule.waitUntil(20_000) { rule.onAllNodesWithText("账号 / 邮箱").fetchSemanticsNodes().isEmpty() }
        // Fails with a NullPointerException if no active account was stored.
        return store.activeAccount()!!
    }

    /** The uid the stand-in gives for a session id: proves the stored session is the signed-in one. */
    private fun uidOfSession(url: String, sessionId: String?): Int {
        val conn = URL("$url/web/session/get_session_info").openConnection() as HttpURLConnection
        conn.requestMethod = "POST"
        conn.doOutput = true
        conn.setRequestProperty("Content-Type", "application/json")
        conn.setRequestProperty("Cookie", "session_id=$sessionId")
        // The Authorization header is sent only when the data has a non-empty basic_auth, so the
        // request passes the server's Basic check in the settings test.
        data.getProperty("basic_auth").takeIf { it.isNotEmpty() }?.let {
            conn.setRequestProperty("Authorization", "Basic " + java.util.Base64.getEncoder().encodeToString(it.toByteArray()))
        }
        conn.outputStream.use { it.write("""{"jsonrpc":"2.0","method":"call","params":{}}""".toByteArray()) }
        // Returns 0 when the reply carries no result object.
        return JSONObject(conn.inputStream.bufferedReader().readText()).optJSONObject("result")?.optInt("uid") ?: 0
    }

    private fun webView(): WebView? =
        viewsUnder(rule.activity.window.decorView).filterIsInstance<WebView>().firstOrNull()

    /** The activity window, with a showing dialog drawn over it, as PNG under the build directory. */
    private fun screenshot(name: String) {
        rule.waitForIdle()
        saveScreenshot(rule.activity, name)
    }
}

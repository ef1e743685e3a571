package cn.telrovan.mobile

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import cn.telrovan.mobile.core.accounts.AccountStore
import cn.telrovan.mobile.core.accounts.OdooAccount

/** [root] and every view under it, depth first: the tests find WebViews and lists in a window with it. */
fun viewsUnder(root: View): List<View> =
    listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { viewsUnder(g.getChildAt(it)) } } ?: emptyList())

/** MainActivity started over accounts kept in the real AccountStore, for the screen job tests. */
class MainScreens(private val compose: ComposeTestRule) {
    val context: Context = ApplicationProvider.getApplicationContext()
    val store = AccountStore(context)
    lateinit var activity: MainActivity
    private lateinit var scenario: ActivityScenario<MainActivity>

    fun account(name: String, displayName: String, database: String, login: String) = OdooAccount(
        name, "https://$name.example.com", "https://$name.example.com", database, 2, login, displayName, null, false, "17.0", false)

    /** Stores the accounts (most recently used first), makes [active] the active one (null: none) and starts the app. */
    fun start(vararg accounts: OdooAccount, active: String? = null): MainScreens {
        accounts.forEach { store.upsert(it, "session-${it.accountName}", null) }
        context.getSharedPreferences("telrovan_accounts", Context.MODE_PRIVATE).edit().apply {
            accounts.forEachIndexed { i, it -> putLong("lastUsed:${it.accountName}", 1000L - i) }
            if (active == null) remove("active_account") else putString("active_account", active)
        }.commit()
        scenario = ActivityScenario.launch(MainActivity::class.java)
        scenario.onActivity { activity = it }
        compose.waitForIdle()
        return this
    }

    fun close() = scenario.close()

    fun back() {
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        compose.waitForIdle()
    }

    /** The window, with a showing dialog drawn over it, as PNG under the build directory. */
    fun screenshot(name: String) {
        compose.waitForIdle()
        saveScreenshot(activity, name)
    }
}

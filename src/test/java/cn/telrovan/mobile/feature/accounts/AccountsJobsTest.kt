/*
 * Drives the accounts screen through MainActivity over stored accounts. The tests check the list
 * order, the card and header actions, deletion with confirmation down to the empty state, and the
 * footer's cache and exit items. Each test starts the app afresh through MainScreens and checks
 * state both on screen and in the AccountStore.
 */
package cn.telrovan.mobile.feature.accounts

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import cn.telrovan.mobile.MainScreens
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/** The accounts screen's jobs, from MainActivity over the real AccountStore. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AccountsJobsTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val app = MainScreens(compose)
    private val alice = app.account("alice", "Alice", "sales", "alice@x")
    /**
     * bob's display name is lowercase, yet its avatar letter B is expected, so the initial shown
     * is uppercased.
     */
    private val bob = app.account("bob", "bob", "crm", "admin")

    @Test
    fun listShowsEveryAccountWithTheActiveOneFirst() {
        // start marks alice as the most recently used account while bob is active, and the list
        // must still put bob on top.
        app.start(alice, bob, active = "bob")
        app.back() // the web screen of the active account goes back to the list
        // Compares the top edges of the two name nodes in root coordinates, where a smaller top
        // means higher on screen.
        val bobTop = compose.onNodeWithText("bob").fetchSemanticsNode().boundsInRoot.top
        assertTrue(bobTop < compose.onNodeWithText("Alice").fetchSemanticsNode().boundsInRoot.top)
        listOf("账号", "B", "A", "https://bob.example.com", "crm · admin", "https://alice.example.com", "sales · alice@x")
            .forEach { compose.onNodeWithText(it).assertExists() }
        compose.onNodeWithText("当前", substring = true).assertExists()
        // Only the active card carries the marker matched here by substring, so exactly one node
        // may match it.
        assertEquals(1, compose.onAllNodesWithText("当前", substring = true).fetchSemanticsNodes().size)
        app.screenshot("accounts-zh")
    }

    @Test
    fun tappingACardMakesItActiveAndOpensItsWebScreen() {
        // With no active account the app opens on the list. Tapping a card stores that account as
        // active and replaces the list with its web screen.
        app.start(alice, bob)
        compose.onNodeWithText("Alice").performClick()
        compose.waitForIdle()
        assertEquals("alice", app.store.activeAccount()?.accountName)
        compose.onNodeWithText("sales · alice@x").assertDoesNotExist()
        // The web screen is a platform WebView rather than a compose node, so it is found by
        // searching the window's views.
        assertNotNull(webView(app.activity.window.decorView))
    }

    @Test
    fun deleteAsksFirstThenRemovesTheAccountFromStoreAndList() {
        app.start(alice, bob)
        // Index 0 is Alice's delete button, as the dialog text names Alice. Dismissing the dialog
        // must leave both accounts stored.
        compose.onAllNodesWithContentDescription("删除账号")[0].performClick()
        compose.onNodeWithText("确定删除 Alice（sales）？本地会话会被清除。").assertExists()
        app.screenshot("accounts-delete-dialog")
        compose.onNodeWithText("取消").performClick()
        compose.onNodeWithText("确定删除", substring = true).assertDoesNotExist()
        assertEquals(listOf("alice", "bob"), app.store.list().map { it.accountName }.sorted())

        compose.onAllNodesWithContentDescription("删除账号")[0].performClick()
        compose.onNodeWithText("删除").performClick()
        compose.onNodeWithText("Alice").assertDoesNotExist()
        assertEquals(listOf("bob"), app.store.list().map { it.accountName })

        // With one account left there is a single delete button, so onNode is used; it would fail
        // if several matched.
        compose.onNodeWithContentDescription("删除账号").performClick()
        compose.onNodeWithText("删除").performClick()
        assertTrue(app.store.list().isEmpty())
        compose.onNodeWithText("还没有账号").assertExists()
        compose.onNodeWithText("添加一个 Odoo 服务器并登录").assertExists()
        app.screenshot("accounts-empty")
        // The empty state's add item opens the login form, which is recognised by its server
        // address field.
        compose.onNodeWithText("添加服务器").performClick()
        compose.onNodeWithText("服务器地址").assertExists()
    }

    @Test
    fun headerButtonsAndTheAddItemOpenSettingsAndLogin() {
        app.start(alice)
        // The header's settings button, the header's add button and the add item each open their
        // screen, and back returns to the list in between.
        compose.onNodeWithContentDescription("设置").performClick()
        compose.onNodeWithText("语言").assertExists()
        app.back()
        compose.onNodeWithContentDescription("添加服务器").performClick()
        compose.onNodeWithText("服务器地址").assertExists()
        app.back()
        compose.onNodeWithText("添加服务器").performClick()
        compose.onNodeWithText("服务器地址").assertExists()
    }

    @Test
    fun footerClearsTheCacheAndExitsAfterAsking() {
        app.start(alice)
        val cached = File(app.context.cacheDir, "page.bin").apply { writeText("x") }
        compose.onNodeWithText("清除缓存").performClick()
        assertFalse(cached.exists())
        assertEquals("缓存已清除", ShadowToast.getTextOfLatestToast())

        compose.onNodeWithText("退出应用").performClick()
        compose.onNodeWithText("关闭 TelroVan 并退出？").assertExists()
        assertFalse(app.activity.isFinishing)
        compose.onNodeWithText("确定").performClick()
        assertTrue(app.activity.isFinishing)
    }

    /**
     * Searches depth first and returns the first WebView under v, or null when there is none.
     */
    private fun webView(v: View): WebView? = v as? WebView
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { webView(g.getChildAt(it)) } }
}

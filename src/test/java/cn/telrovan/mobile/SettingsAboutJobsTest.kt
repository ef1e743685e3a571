/*
 * Drives the settings and about screens through MainScreens on Robolectric with native graphics.
 * It checks the labels in both languages, the stored language key, cache clearing, the about link
 * and the exit dialog. One test walks the whole path and relaunches the activity to see the
 * language persist. The other covers the about page and its link.
 */
package cn.telrovan.mobile

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/** The settings and about screens' jobs, from MainActivity. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SettingsAboutJobsTest {
    /**
     * createEmptyComposeRule starts no activity of its own; MainScreens.start launches
     * MainActivity and the rule then finds its compose tree.
     */
    @get:Rule val compose = createEmptyComposeRule()
    private val app = MainScreens(compose)

    @Test
    fun settingsSwitchLanguageClearCacheAboutBackAndExit() {
        app.start(app.account("alice", "Alice", "sales", "alice@x"))
        // With no language stored the screens show the Chinese labels, so the settings button is
        // found by its Chinese content description.
        compose.onNodeWithContentDescription("设置").performClick()
        listOf("设置", "清除缓存", "语言", "中文", "English", "关于", "退出应用").forEach { compose.onNodeWithText(it).assertExists() }
        app.screenshot("settings-zh")

        compose.onNodeWithText("English").performClick()
        listOf("Settings", "Clear cache", "Language", "Chinese", "About", "Exit app").forEach { compose.onNodeWithText(it).assertExists() }
        // Choosing English writes the choice at once to the settings preferences under KEY_LANG,
        // and the relaunch below reads it back from there.
        assertEquals("en", app.context.getSharedPreferences(SettingsScreenKt.PREFS_SETTINGS, Context.MODE_PRIVATE)
            .getString(SettingsScreenKt.KEY_LANG, null))
        app.screenshot("settings-en")

        // A file placed in cacheDir shows whether the clear-cache item really empties the
        // directory, not only whether it raises the toast.
        val cached = File(app.context.cacheDir, "page.bin").apply { writeText("x") }
        compose.onNodeWithText("Clear cache").performClick()
        assertFalse(cached.exists())
        assertEquals("Cache cleared", ShadowToast.getTextOfLatestToast())

        compose.onNodeWithText("About").performClick()
        compose.onNodeWithText("Version 20.0.26.11.15（26111510）").assertExists()
        app.screenshot("about-en")
        // The first Back leaves the about screen for settings, and the second leaves settings for
        // the accounts list.
        compose.onNodeWithContentDescription("Back").performClick()
        compose.onNodeWithContentDescription("Back").performClick()
        compose.onNodeWithText("Accounts").assertExists()
        app.screenshot("accounts-en")

        app.close()
        // start() with no accounts stores nothing new and removes the active account key, so the
        // app opens on the accounts list.
        val next = MainScreens(compose).start() // the next start keeps English
        compose.onNodeWithText("Accounts").assertExists()
        compose.onNodeWithContentDescription("Settings").performClick()
        compose.onNodeWithText("Chinese").performClick()
        compose.onNodeWithText("退出应用").performClick()
        compose.onNodeWithText("关闭 TelroVan 并退出？").assertExists()
        next.screenshot("settings-exit-dialog")
        // Showing the exit dialog must not finish the activity; only confirming it does.
        assertFalse(next.activity.isFinishing)
        compose.onNodeWithText("确定").performClick()
        assertTrue(next.activity.isFinishing)
    }

    @Test
    fun aboutShowsTheAppAndOpensTheVendorSite() {
        app.start(app.account("alice", "Alice", "sales", "alice@x"))
        compose.onNodeWithContentDescription("设置").performClick()
        compose.onNodeWithText("关于").performClick()
        listOf("关于", "TelroVan", "版本 20.0.26.11.15（26111510）", "© 2009-2026 www.appvendor.example · 示例科技")
            .forEach { compose.onNodeWithText(it).assertExists() }
        app.screenshot("about-zh")

        compose.onNodeWithText("www.appvendor.example").performClick()
        // nextStartedActivity returns the intent Robolectric recorded, so no browser is opened.
        val opened = shadowOf(app.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(Uri.parse("https://www.appvendor.example"), opened.data)

        compose.onNodeWithContentDescription("返回").performClick()
        compose.onNodeWithText("语言").assertExists()
    }
}

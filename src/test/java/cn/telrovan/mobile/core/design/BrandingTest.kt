package cn.telrovan.mobile.core.design

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import cn.telrovan.mobile.MainScreens
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** The theme's brand pieces on the login screen, in the language MainActivity provides. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BrandingTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun loginScreenShowsTheMarkAndCopyrightInTheChosenLanguage() {
        val titles = mapOf("zh" to "连接 Odoo 服务器", "en" to "Connect to Odoo Server")
        for ((lang, title) in titles) {
            val screens = MainScreens(compose)
            // The language is written to the settings preferences before start, and the screen
            // that appears shows MainActivity picked it up at launch.
            screens.context.getSharedPreferences("telrovan_settings", Context.MODE_PRIVATE).edit().putString("lang", lang).commit()
            screens.start()
            compose.onNodeWithText(title).assertExists()
            // The other language's title must be absent, so a screen that showed both titles would
            // fail.
            compose.onAllNodesWithText(titles.getValue(if (lang == "zh") "en" else "zh")).assertCountEquals(0)

            // The copyright line, its vendor host a link.
            val copyright = compose.onNodeWithText("© 2009-2026 www.vendor.example · 示例科技").fetchSemanticsNode()
                .config[SemanticsProperties.Text].single()
            // getLinkAnnotations over the whole text returns every link range in it, and exactly
            // one is expected.
            assertEquals(1, copyright.getLinkAnnotations(0, copyright.length).size)

            // The brand mark: an 88 dp square without text; a tap opens the vendor site.
            val side = with(screens.activity.resources.displayMetrics) { (88 * density).toInt() }
            // The index among all clickable nodes is kept so that the same node can be clicked
            // again after the screenshot.
            val marks = compose.onAllNodes(hasClickAction()).fetchSemanticsNodes().withIndex().filter { (_, node) ->
                node.size.width == side && node.size.height == side && node.config.getOrNull(SemanticsProperties.Text) == null
            }
            assertEquals(1, marks.size)
            screens.screenshot("login-$lang")
            compose.onAllNodes(hasClickAction())[marks.single().index].performClick()
            val opened = shadowOf(screens.activity).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, opened.action)
            assertEquals(Uri.parse("https://www.vendor.example"), opened.data)
            screens.close()
        }
    }
}

/*
 * Starts MainActivity once under Robolectric with an intent built from system properties, prints
 * every text in the semantics tree, and saves a PNG of the window. The native graphics mode lets
 * the decor view draw into a bitmap.
 */
package cn.telrovan.mobile

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onRoot
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The start: runs the app as its host does (README). Named so that the default test run skips it.
 * -Dstart.uri=<deep link>, -Dstart.extras=key=value,... (true/false become booleans),
 * -Dstart.png=<file> (default target/start.png).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun start() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
        // A blank or missing start.uri leaves a plain start; otherwise it becomes an ACTION_VIEW
        // with the URI as its data.
        System.getProperty("start.uri")?.takeIf { it.isNotBlank() }?.let { intent.setAction(Intent.ACTION_VIEW).setData(Uri.parse(it)) }
        // Entries without '=' are skipped. limit = 2 keeps any later '=' in the value, so "a=b=c"
        // gives the key a and the value "b=c".
        System.getProperty("start.extras")?.split(',')?.filter { '=' in it }?.forEach {
            val (key, value) = it.split('=', limit = 2)
            // Only the exact lowercase "true" and "false" become booleans; "TRUE", for example,
            // stays a string.
            if (value == "true" || value == "false") intent.putExtra(key, value.toBoolean()) else intent.putExtra(key, value)
        }
        ActivityScenario.launch<MainActivity>(intent).use { scenario ->
            compose.waitForIdle()
            println("== texts on the screen")
            // The unmerged tree is walked, so each node's own text is listed rather than text
            // merged into its parents.
            texts(compose.onRoot(useUnmergedTree = true).fetchSemanticsNode()).forEach { println(it) }
            val png = File(System.getProperty("start.png") ?: "target/start.png")
            scenario.onActivity { activity ->
                val view = activity.window.decorView
                // The bitmap takes the decor view's current size, and the view then draws into it.
                val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
                view.draw(Canvas(bitmap))
                // Creates any missing directories for the target; a bare file name has no parent,
                // and nothing is created.
                png.parentFile?.mkdirs()
                // PNG is lossless, so the quality value of 100 does not change the output.
                png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            }
            println("== screenshot: ${png.absolutePath}")
        }
    }

    /**
     * Walks the tree depth-first and lists each node's Text entries, then its EditableText, then
     * its children's texts in order.
     */
    private fun texts(node: SemanticsNode): List<String> =
        (node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text)) +
            node.children.flatMap { texts(it) }
}

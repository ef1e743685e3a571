/*
 * Renders the activity's decor view into an ARGB bitmap and writes it as a PNG for the tests to
 * keep. A dialog that Robolectric reports as showing is painted on top, centred over a dimmed
 * backdrop.
 */
package cn.telrovan.mobile

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import java.io.File
import org.robolectric.shadows.ShadowDialog

/** The activity window, with a showing dialog drawn over it, as PNG under the build directory. */
fun saveScreenshot(activity: Activity, name: String) {
    val root = activity.window.decorView
    val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    root.draw(canvas)
    ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let { dialog ->
        canvas.drawColor(0x99000000.toInt())
        canvas.translate((root.width - dialog.width) / 2f, (root.height - dialog.height) / 2f)
        dialog.draw(canvas)
    }
    // The build directory is found from robolectric.properties on the test classpath: it is the
    // parent of the folder that holds that file, and the !! fails the test if the resource is
    // absent.
    val buildDir = File(object {}.javaClass.getResource("/robolectric.properties")!!.toURI()).parentFile.parentFile
    File(buildDir, "screenshots/$name.png").apply { parentFile.mkdirs() }.outputStream()
        .use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
}

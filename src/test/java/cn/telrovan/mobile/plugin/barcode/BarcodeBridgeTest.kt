/*
 * Drives the barcode plugin end to end under Robolectric: a WebController is built on a
 * ComponentActivity with a demo account and page, and its JavaScript interface "telrovan" is
 * called as the page would call it. The shared WebLaunchers are wired so that permission requests
 * are recorded in asked, and intents go through the activity result registry, whose results come
 * back to deliverActivityResult. scanBarcode answers the camera request and builds the
 * ScanActivity that was started. answer hands that activity's result back to the host.
 * pageCallback drains the main looper and reads the last JavaScript the WebView evaluated, which
 * carries callback id cb7 and the outcome.
 */
package cn.telrovan.mobile.plugin.barcode

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import cn.telrovan.mobile.TelroVan
import cn.telrovan.mobile.core.accounts.OdooAccount
import cn.telrovan.mobile.core.bridge.TelroVanBridge
import cn.telrovan.mobile.feature.web.WebController
import cn.telrovan.mobile.feature.web.WebLaunchers
import cn.telrovan.mobile.feature.web.WebNav
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.CameraProviderHandle
import unnamed.lu0

/** The page's `barcode.scanBarcode` through the web screen's bridge, host and launchers. */
@RunWith(RobolectricTestRunner::class)
class BarcodeBridgeTest {
    private val app = RuntimeEnvironment.getApplication() as TelroVan
    private val host = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    private val launchers = WebLaunchers()
    private val controller: WebController
    /**
     * Permissions last passed to requestPermissions; it stays null until the bridge asks for any.
     */
    private var asked: Array<*>? = null

    init {
        val page = "http://127.0.0.1:8069/odoo"
        val account = OdooAccount("demo@127.0.0.1", "http://127.0.0.1:8069", "http://127.0.0.1:8069", "demo",
            2, "demo", "Demo", null, true, "18.0", false)
        val nav = object : WebNav {
            override fun showSnackBar(message: String, actionText: String?, action: (() -> Unit)?) {}
            override fun onExit() {}
            override fun onSessionExpired() {}
            override fun openAccounts() {}
        }
        controller = WebController(host, app.container.store, app.container.registry, account, page, launchers, nav)
        host.setContentView(controller.webView)
        controller.onPageStarted(page)
        // Wired as WebScreen wires them: results come back through the activity's registry.
        val results = host.activityResultRegistry.register("scan", ActivityResultContracts.StartActivityForResult()) {
            launchers.deliverActivityResult(it.resultCode, it.data)
        }
        // Launching through the registry records the intent as started for result on the host
        // shadow, where scanBarcode peeks at it and answer takes it.
        launchers.launchIntent = lu0 { results.launch(it as Intent) }
        launchers.requestPermissions = lu0 { asked = it as Array<*> }
    }

    /** Calls the bridge as the page does and answers the permission request; returns the scanner started. */
    private fun scanBarcode(cameraGranted: Boolean): ScanActivity? {
        val bridge = shadowOf(controller.webView).getJavascriptInterface("telrovan") as TelroVanBridge
        bridge.execute("barcode.scanBarcode", """{"formats":["qr_code"],"prompt":"扫描货品"}""", "cb7")
        // The bridge must have asked for exactly the camera permission before anything is
        // launched.
        assertEquals(listOf(Manifest.permission.CAMERA), asked?.toList())
        // Granting the permission on the application as well means the ScanActivity built below
        // finds the camera permission already held.
        if (cameraGranted) shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        launchers.deliverPermissionResult(mapOf(Manifest.permission.CAMERA to cameraGranted))
        // Peeks without consuming, so answer can still take the same intent; with the camera
        // denied nothing is started and null is returned.
        val started = shadowOf(host).peekNextStartedActivityForResult()?.intent ?: return null
        return Robolectric.buildActivity(ScanActivity::class.java, started).setup().get()
    }

    /** Hands the scanner's result back to the web screen and returns what the page was told. */
    private fun answer(scan: ScanActivity): String {
        val started = shadowOf(host).nextStartedActivityForResult.intent
        shadowOf(host).receiveResult(started, shadowOf(scan).resultCode, shadowOf(scan).resultIntent)
        return pageCallback()
    }

    private fun pageCallback(): String {
        // Runs the main-thread work posted by the callback path, so the evaluated JavaScript is in
        // place before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(controller.webView).lastEvaluatedJavascript
    }

    @Test
    fun qrCodeInFrameAnswersPageWithItsText() {
        val scan = scanBarcode(cameraGranted = true)!!
        val bits = MultiFormatWriter().encode("WH/OUT/00042", BarcodeFormat.QR_CODE, 240, 240)
        val picture = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888)
        for (y in 0 until 240) for (x in 0 until 240) picture.setPixel(x, y, if (bits[x, y]) Color.BLACK else Color.WHITE)
        // The frame goes to the analyzer on its executor; the loop waits up to 1000 × 5 ms = 5 s
        // for the frame to be closed, idling the main looper each pass so posted result work can
        // run.
        val frame = CameraProviderHandle.SHARED.core.camera.feed(picture, 0)
        for (i in 0 until 1000) {
            if (frame.closed) break
            Thread.sleep(5)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(scan.isFinishing)
        // The text's slashes appear escaped as \/ inside the JSON passed to callback cb7.
        assertTrue(answer(scan).contains("\"cb7\",{\"success\":true,\"data\":\"WH\\/OUT\\/00042\"}"))
    }

    @Test
    fun closingScannerAnswersCancelled() {
        val scan = scanBarcode(cameraGranted = true)!!
        val close = ArrayList<View>()
        // Exactly one view may carry the close label, or single() throws.
        scan.window.decorView.findViewsWithText(close, "关闭", View.FIND_VIEWS_WITH_TEXT)
        close.single().performClick()
        assertTrue(answer(scan).contains("\"success\":false,\"data\":{\"error\":\"已取消扫码\",\"code\":\"cancelled\"}"))
    }

    @Test
    fun deniedCameraIsRefusedWithPermissionDenied() {
        // No scanner starts when the camera is denied, so the page is answered directly, without
        // going through answer.
        assertEquals(null, scanBarcode(cameraGranted = false))
        assertTrue(pageCallback().contains("\"code\":\"permission_denied\""))
    }
}

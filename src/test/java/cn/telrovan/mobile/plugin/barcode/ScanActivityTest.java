/*
 * Exercises ScanActivity on its own. launch builds it with the requested format names and a
 * prompt, granting the camera first when asked. picture draws a ZXing-generated code onto a white
 * bitmap. show feeds that bitmap to the camera through CameraProviderHandle.SHARED and waits until
 * the analyzer has closed the frame. assertScanned checks that the activity finished with
 * RESULT_OK and carries the text and integer format extras. The frames go to whichever camera was
 * bound last, so each new launch receives the frames fed after it.
 */
package cn.telrovan.mobile.plugin.barcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

import unnamed.CameraProviderHandle;
import unnamed.ImageFrame;

/** ScanActivity as the plugin starts it, fed camera frames holding generated codes. */
@RunWith(RobolectricTestRunner.class)
public class ScanActivityTest {
    /**
     * A 13-digit EAN-13 value used by several tests.
     */
    private static final String EAN = "4006381333931";

    /**
     * The permission must be granted before setup; without it the activity requests the camera
     * itself, as deniedCameraPermissionCancelsWithMessage relies on.
     */
    private static ScanActivity launch(boolean cameraGranted, String... formats) {
        if (cameraGranted) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScanActivity.class)
                .putStringArrayListExtra(ScanActivity.EXTRA_FORMATS, new ArrayList<>(Arrays.asList(formats)))
                .putExtra(ScanActivity.EXTRA_PROMPT, "扫描货品");
        return Robolectric.buildActivity(ScanActivity.class, intent).setup().get();
    }

    private static Bitmap picture(String text, BarcodeFormat format, int width, int height) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // Erasing to white first makes a null text give a blank frame with no code in it.
        bitmap.eraseColor(Color.WHITE);
        if (text != null) {
            // Encoding at the bitmap's own size makes the matrix cover every pixel that the loops
            // read.
            BitMatrix bits = new MultiFormatWriter().encode(text, format, width, height);
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) if (bits.get(x, y)) bitmap.setPixel(x, y, Color.BLACK);
            }
        }
        return bitmap;
    }

    /** Hands the bound camera one frame and waits until the analyzer has released it. */
    private static void show(Bitmap picture) throws InterruptedException {
        show(picture, 0);
    }

    private static void show(Bitmap picture, int rotationDegrees) throws InterruptedException {
        ImageFrame frame = CameraProviderHandle.SHARED.core.camera.feed(picture, rotationDegrees);
        // Waits at most 1000 × 5 ms = 5 s, idling the main looper each time so that work posted by
        // the analyzer, such as finishing, can run.
        for (int i = 0; i < 1000 && !frame.closed; i++) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("frame released", frame.closed);
    }

    private static void assertScanned(Activity scan, String text, int format) {
        ShadowActivity shadow = shadowOf(scan);
        assertTrue(scan.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals(text, shadow.getResultIntent().getStringExtra(ScanActivity.EXTRA_RESULT));
        // A missing extra reads as the default 0, which fails against the expected 256 for the QR
        // code or 32 for EAN-13.
        assertEquals(format, shadow.getResultIntent().getIntExtra(ScanActivity.EXTRA_FORMAT, 0));
    }

    private static void click(Activity activity, String label) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, found.size());
        // performClick returns true only when a click listener ran.
        assertTrue(((Button) found.get(0)).performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void qrCodeAndEan13ReturnTextAndFormat() throws Exception {
        // The format names are given in differing spellings; the QR code must be accepted.
        ScanActivity scan = launch(true, "QR_CODE", "ean-13");
        show(picture("https://odoo.example/web#id=42", BarcodeFormat.QR_CODE, 240, 240));
        assertScanned(scan, "https://odoo.example/web#id=42", 256);

        // With no formats requested, the EAN-13 code is still returned.
        scan = launch(true);
        show(picture(EAN, BarcodeFormat.EAN_13, 320, 160));
        assertScanned(scan, EAN, 32);
    }

    @Test
    public void frameWithoutAskedCodeKeepsScanning() throws Exception {
        ScanActivity scan = launch(true, "ean13");
        // A blank frame, a QR code that was not requested, and a rotated frame must each leave the
        // activity scanning.
        show(picture(null, null, 240, 240));
        show(picture("not asked for", BarcodeFormat.QR_CODE, 240, 240));
        show(picture(EAN, BarcodeFormat.EAN_13, 320, 160), 45); // fails before detection: released all the same
        assertFalse(scan.isFinishing());
        show(picture(EAN, BarcodeFormat.EAN_13, 320, 160));
        assertScanned(scan, EAN, 32);
    }

    @Test
    public void deniedCameraPermissionCancelsWithMessage() {
        ScanActivity scan = launch(false);
        // Without the grant, setup has requested the camera, and the test answers that request
        // directly with a denial.
        ShadowActivity.PermissionsRequest request = shadowOf(scan).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0]);
        scan.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_DENIED});
        assertTrue(scan.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(scan).getResultCode());
        // A denial cancels the activity and shows a toast with the permission message.
        assertEquals("需要相机权限才能扫码", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void torchButtonTogglesTorch() {
        ScanActivity scan = launch(true);
        // Each click flips the torch flag on the bound camera's control, so two clicks return it
        // to off.
        click(scan, "手电筒");
        assertTrue(CameraProviderHandle.SHARED.core.camera.getControl().torch);
        click(scan, "手电筒");
        assertFalse(CameraProviderHandle.SHARED.core.camera.getControl().torch);
    }
}

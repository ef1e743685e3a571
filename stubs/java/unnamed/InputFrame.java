// Stand-in: ML Kit's InputImage over a bitmap or a YUV camera image; luminance() gives ZXing the upright grey picture.
package unnamed;

import android.graphics.Bitmap;
import android.media.Image;
import com.google.zxing.LuminanceSource;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import java.nio.ByteBuffer;

public final class InputFrame {
    public final int width;
    public final int height;
    private final Bitmap bitmap;
    private final Image image;
    private final int rotation;

    public InputFrame(Bitmap bitmap) {
        this.bitmap = bitmap;
        this.image = null;
        // A bitmap frame is always upright here, while ML Kit's InputImage.fromBitmap takes a
        // rotation in degrees.
        this.rotation = 0;
        this.width = bitmap.getWidth();
        this.height = bitmap.getHeight();
    }

    public InputFrame(Image image, int width, int height, int rotation) {
        this.bitmap = null;
        this.image = image;
        this.rotation = rotation;
        this.width = width;
        this.height = height;
    }

    public static void checkRotation(int rotation) {
        if (rotation != 0 && rotation != 90 && rotation != 180 && rotation != 270) {
            throw new IllegalArgumentException("rotation must be 0, 90, 180 or 270, not " + rotation);
        }
    }

    /**
     * luminance() has no counterpart in ML Kit's InputImage.
     */
    LuminanceSource luminance() {
        if (bitmap != null) {
            int[] argb = new int[width * height];
            bitmap.getPixels(argb, 0, width, 0, 0, width, height);
            return new RGBLuminanceSource(width, height, argb);
        }
        // The Y plane read so that the picture stands upright: turned clockwise by rotation.
        Image.Plane plane = image.getPlanes()[0];
        ByteBuffer y = plane.getBuffer();
        boolean turned = rotation % 180 != 0;
        int w = turned ? height : width, h = turned ? width : height;
        byte[] luma = new byte[w * h];
        for (int r = 0; r < height; r++) {
            for (int c = 0; c < width; c++) {
                int x = rotation == 90 ? height - 1 - r : rotation == 180 ? width - 1 - c : rotation == 270 ? r : c;
                int row = rotation == 90 ? c : rotation == 180 ? height - 1 - r : rotation == 270 ? width - 1 - c : r;
                luma[row * w + x] = y.get(r * plane.getRowStride() + c * plane.getPixelStride());
            }
        }
        return new PlanarYUVLuminanceSource(luma, w, h, 0, 0, w, h, false);
    }
}

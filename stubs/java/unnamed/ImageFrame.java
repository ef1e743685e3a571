// Stand-in: CameraX's ImageProxy for a camera frame made from a picture: a YUV_420_888 image whose Y plane holds the picture's luminance.
package unnamed;

import android.graphics.Bitmap;
import android.media.Image;
import java.nio.ByteBuffer;
import java.util.Arrays;

public final class ImageFrame {
    private final Image image;
    private final Info info;
    public volatile boolean closed;

    ImageFrame(Bitmap picture, int rotationDegrees) {
        int w = picture.getWidth(), h = picture.getHeight();
        int[] argb = new int[w * h];
        picture.getPixels(argb, 0, w, 0, 0, w, h);
        byte[] luma = new byte[w * h];
        for (int i = 0; i < argb.length; i++) {
            int p = argb[i];
            luma[i] = (byte) ((77 * (p >> 16 & 255) + 150 * (p >> 8 & 255) + 29 * (p & 255)) >> 8);
        }
        byte[] chroma = new byte[(w + 1) / 2 * ((h + 1) / 2)];
        Arrays.fill(chroma, (byte) 128);
        Image.Plane[] planes = {plane(luma, w), plane(chroma.clone(), (w + 1) / 2), plane(chroma, (w + 1) / 2)};
        image = new Image() {
            @Override public int getFormat() { return 35; }
            @Override public int getWidth() { return w; }
            @Override public int getHeight() { return h; }
            // The timestamp is fixed at 0 here, whereas a real camera Image carries its capture
            // time.
            @Override public long getTimestamp() { return 0; }
            @Override public int getTransform() { return 0; }
            @Override public int getScalingMode() { return 0; }
            @Override public Image.Plane[] getPlanes() { return planes; }
            @Override public void close() { }
        };
        info = new Info(rotationDegrees);
    }

    private static Image.Plane plane(byte[] bytes, int rowStride) {
        ByteBuffer buffer = ByteBuffer.wrap(bytes);
        return new Image.Plane() {
            @Override public int getRowStride() { return rowStride; }
            @Override public int getPixelStride() { return 1; }
            @Override public ByteBuffer getBuffer() { return buffer; }
        };
    }

    public Image getImage() {
        return closed ? null : image;
    }

    public Info getInfo() {
        return info;
    }

    /**
     * Only a flag is set, and the inner Image's close does nothing, unlike CameraX, which releases
     * the image.
     */
    public void close() {
        closed = true;
    }

    public static final class Info {
        private final int rotationDegrees;

        Info(int rotationDegrees) {
            this.rotationDegrees = rotationDegrees;
        }

        public int getRotationDegrees() {
            return rotationDegrees;
        }
    }
}

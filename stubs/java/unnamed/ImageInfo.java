// Stand-in: ML Kit's telemetry image info; not sent anywhere.
package unnamed;

public final class ImageInfo {
    public ImageInfo(ImageInfoBuilder builder) {
    }
}

// Stand-in: ML Kit's telemetry image sources.
package unnamed;

public enum ImageSourceType {
    ANDROID_MEDIA_IMAGE
}

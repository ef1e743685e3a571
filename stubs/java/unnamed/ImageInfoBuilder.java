// Stand-in: ML Kit's telemetry image-info builder (kind 7).
package unnamed;

public final class ImageInfoBuilder {
    public ImageFormatType format;
    public ImageSourceType source;
    public int byteSize;
    public int height;
    public int width;
    public long durationMs;
    public int rotation;

    public ImageInfoBuilder(byte kind) {
    }
}

// Stand-in: ML Kit's telemetry event payload (kind 16).
package unnamed;

public final class LogPayload {
    public ImageInfo imageInfo;

    public LogPayload(byte kind, boolean flag) {
    }
}

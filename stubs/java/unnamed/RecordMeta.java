// Stand-in: ML Kit's telemetry record metadata.
package unnamed;

public final class RecordMeta {
    public RecordMeta(int flags) {
    }
}

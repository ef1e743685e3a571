// Stand-in: ML Kit's telemetry record.
package unnamed;

public final class LogRecord {
    public RecordMeta meta;
    public LogPayload payload;
}

// Stand-in: ML Kit's task that sends one telemetry record; never run here.
package unnamed;

public final class LogSendTask {
    public LogSendTask(UsageLogger logger, LogRecord record, String version) {
    }
}

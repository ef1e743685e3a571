// Stand-in: ML Kit's background worker for telemetry; telemetry is not sent, so the task is dropped.
package unnamed;

public final class BackgroundTasks {
    private BackgroundTasks() {
    }

    public static void execute(int kind, LogSendTask task) {
    }
}

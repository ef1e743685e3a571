// Stand-in: holder of ML Kit's vision telemetry logger cache.
package unnamed;

public final class ImageLoggerHolder {
    public static EventLoggerCache instance;

    private ImageLoggerHolder() {
    }
}

// Stand-in: ML Kit's telemetry initialisation guard; nothing to initialise here.
package unnamed;

public final class LogSupport {
    private LogSupport() {
    }

    public static void ensureInitialized() {
    }
}

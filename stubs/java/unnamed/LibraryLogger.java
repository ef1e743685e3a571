// Stand-in: ML Kit's per-library telemetry logger; nothing is logged here.
package unnamed;

public final class LibraryLogger {
    LibraryLogger() {
    }
}

// Stand-in: ML Kit's telemetry logger factory; nothing is logged here.
package unnamed;

public final class LibraryLoggers {
    private LibraryLoggers() {
    }

    public static LibraryLogger forName(String library) {
        return new LibraryLogger();
    }
}

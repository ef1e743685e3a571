// Stand-in: ML Kit's telemetry logger options (the vision library's name).
package unnamed;

public final class LoggerOptions {
    final String library = "vision-common";
}

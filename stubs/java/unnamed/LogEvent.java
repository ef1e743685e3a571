// Stand-in: ML Kit's telemetry event types.
package unnamed;

public enum LogEvent {
    INPUT_IMAGE_CONSTRUCTION
}

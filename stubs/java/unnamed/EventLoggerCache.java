// Stand-in: ML Kit's telemetry logger cache by kind (0: one logger per library).
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class EventLoggerCache {
    private final Map<String, UsageLogger> loggers = new HashMap<>();

    public EventLoggerCache(byte kind) {
        if (kind != 0) throw new IllegalArgumentException("kind " + kind);
    }

    public synchronized Object get(LoggerOptions options) {
        return loggers.computeIfAbsent(options.library, UsageLogger::new);
    }
}

// Stand-in: ML Kit's barcode scanner factory: one detector per options, and the worker executor detections run on.
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.function.Supplier;

public final class ScannerFactory {
    public final EngineCache instanceCache = new EngineCache();
    public final ExecutorSelector executorSelector = new ExecutorSelector();

    public static final class EngineCache {
        private final Map<Object, ScanEngine> engines = new HashMap<>();

        public synchronized Object get(Object options) {
            return engines.computeIfAbsent(options, o -> new ScanEngine((ScanOptions) o));
        }
    }

    public static final class ExecutorSelector {
        private static final Executor WORKER = Executors.newSingleThreadExecutor(task -> {
            Thread thread = new Thread(task, "scan-worker");
            thread.setDaemon(true);
            return thread;
        });
        public final Supplier<Object> provider = () -> WORKER;
    }
}

// Stand-in: ML Kit's barcode scanner client: the detector task (ZXing-backed ScanEngine) and the executor it runs on.
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public final class CodeScannerImpl implements CodeScanner {
    public final AtomicBoolean closed = new AtomicBoolean(false);
    public final ScanEngine loadExecutor;
    public final Executor detectorTask;
    public final Cancellation cancellation = new Cancellation();

    public CodeScannerImpl(ScanOptions options, ScanEngine engine, Executor executor, LibraryLogger logger) {
        this.loadExecutor = engine;
        this.detectorTask = executor;
    }

    public synchronized void close() {
        closed.set(true);
    }

    /** The cancellation source of queued detections; nothing is cancelled here, so its token stays null. */
    public static final class Cancellation {
        public ScanContinuation token;
    }
}

// Stand-in: ML Kit's detection call: runs the scanner's detector on one input frame.
package unnamed;

import java.util.concurrent.Callable;

public final class DetectCall implements Callable<Object> {
    private final CodeScannerImpl scanner;
    private final InputFrame frame;

    public DetectCall(CodeScannerImpl scanner, InputFrame frame) {
        this.scanner = scanner;
        this.frame = frame;
    }

    @Override
    public Object call() {
        return scanner.loadExecutor.detect(frame);
    }
}

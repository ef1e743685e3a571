// Stand-in: ML Kit's continuation after detection (a zoom-suggestion hook); the codes pass on unchanged.
package unnamed;

public final class ScanContinuation {
    public ScanContinuation(CodeScannerImpl scanner, int width, int height) {
    }

    Object then(Object codes) {
        return codes;
    }
}

// Stand-in: ML Kit's Barcode, a detected code and its source.
package unnamed;

public final class DetectedCode {
    public final RawCode raw;

    DetectedCode(RawCode raw) {
        this.raw = raw;
    }
}

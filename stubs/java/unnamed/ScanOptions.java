// Stand-in: ML Kit's BarcodeScannerOptions: a mask of ML Kit format bits, 0 meaning all formats.
package unnamed;

public final class ScanOptions {
    final int formats;

    public ScanOptions(int formats) {
        this.formats = formats;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ScanOptions && ((ScanOptions) other).formats == formats;
    }

    @Override
    public int hashCode() {
        return formats;
    }
}

// Stand-in: ML Kit's barcode source: raw value and ML Kit format bit (0 for a format ML Kit lacks).
package unnamed;

public final class RawCode {
    private final String value;
    private final int format;

    RawCode(String value, int format) {
        this.value = value;
        this.format = format;
    }

    public String getValue() {
        return value;
    }

    public int getFormat() {
        return format;
    }
}

// Stand-in: readable name of the Color.Companion constants (same as s20).
package unnamed;

public final class ColorValues {
    public static final long black = s20.b;

    private ColorValues() {
    }
}

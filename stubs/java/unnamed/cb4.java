// Stand-in: the minified name of material3 CardDefaults as the app calls it: a(containerColor) and b(elevation mask) give what db4.a turns into CardColors and CardElevation.
package unnamed;

public final class cb4 {
    /**
     * The card's default elevation in dp. The compiled call passes no value (it was folded into the call site), so
     * this is the value the screen is drawn with.
     */
    static final float ELEVATION = 2f;

    private cb4() {
    }

    /** cardColors(containerColor): the colour; db4.a builds the real CardColors in the same composer. */
    public static long a(long containerColor, ComposerImpl composer) {
        return containerColor;
    }

    /** cardElevation(defaultElevation) with the other elevations defaulted (mask 62): the dp as float bits. */
    public static long b(int mask) {
        return Float.floatToRawIntBits(ELEVATION);
    }
}

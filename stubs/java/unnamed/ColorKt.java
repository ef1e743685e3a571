// Stand-in: androidx.compose.ui.graphics.ColorKt.
package unnamed;

public final class ColorKt {
    private ColorKt() {
    }

    /** Color(argb) as the packed colour value. */
    public static long Color(long argb) {
        return androidx.compose.ui.graphics.ColorKt.Color(argb);
    }
}

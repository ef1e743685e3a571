// Stand-in: the minified name of the Color.Companion constants: b is Black, c is White (packed colour values).
package unnamed;

import androidx.compose.ui.graphics.Color;

public final class s20 {
    public static final long b = (Long) LibraryCalls.call(Color.Companion, "getBlack-0d7_KjU");
    public static final long c = (Long) LibraryCalls.call(Color.Companion, "getWhite-0d7_KjU");

    private s20() {
    }
}

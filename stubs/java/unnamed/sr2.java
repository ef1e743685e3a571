// Stand-in: the minified name of kotlin.text.StringsKt, handing on to the real one.
package unnamed;

import kotlin.text.StringsKt;

public final class sr2 {
    private sr2() {
    }

    /** isBlank */
    public static boolean s(String text) {
        return StringsKt.isBlank(text);
    }

    /** contains(text, other, ignoreCase) */
    public static boolean l(String text, String other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    /** take(text, n) (arguments reordered) */
    public static String F(int n, String text) {
        return StringsKt.take(text, n);
    }
}

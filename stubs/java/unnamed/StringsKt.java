// Stand-in: kotlin.text.StringsKt (readable name).
package unnamed;

public final class StringsKt {
    private StringsKt() {
    }

    /** indexOf$default with the mask first: bit 2 defaults startIndex (0), bit 4 ignoreCase (false). */
    public static int indexOf(int defaults, String text, String other, boolean ignoreCase) {
        return kotlin.text.StringsKt.indexOf(text, other, 0, (defaults & 4) == 0 && ignoreCase);
    }
}

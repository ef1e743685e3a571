// Stand-in: the minified name of material3 TextKt; `b` is Text(String, ...) with autoSize, handing the masks on to the real one.
package unnamed;

public final class zz2 {
    private zz2() {
    }

    /**
     * Arguments 5 and 6 are letterSpacing and lineHeight; autoSize, fontStyle, fontFamily, textDecoration, textAlign and
     * onTextLayout are not passed (their default bits are set in every call).
     */
    public static void b(String text, so1 modifier, long color, long fontSize, mt0 fontWeight, long letterSpacing,
            long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, t03 style, ComposerImpl composer,
            int changed, int changed1, int defaults) {
        LibraryCalls.compose(composer, androidx.compose.material3.TextKt.class, "Text-Nvy7gAk", text, so1.m(modifier), color,
                null, fontSize, null, Held.real(fontWeight), null, letterSpacing, null, null, lineHeight, overflow, softWrap,
                maxLines, minLines, null, Held.real(style), composer.real, changed, changed1, defaults);
    }
}

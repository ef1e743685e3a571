// Stand-in: readable name of material3 TextKt's Text(String, ...) (same as zz2.b).
package unnamed;

public final class TextLabel {
    private TextLabel() {
    }

    public static void text(String text, so1 modifier, long color, long fontSize, mt0 fontWeight, long letterSpacing,
            long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, t03 style, ComposerImpl composer,
            int changed, int changed1, int defaults) {
        zz2.b(text, modifier, color, fontSize, fontWeight, letterSpacing, lineHeight, overflow, softWrap, maxLines, minLines,
                style, composer, changed, changed1, defaults);
    }
}

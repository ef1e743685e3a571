// Stand-in: androidx.compose.material3.TextKt (Text); hands on to the real Text through DesignCalls.kt.
package unnamed;

public final class TextKt {
    private TextKt() {
    }

    /**
     * Text(text, modifier, color, fontSize, fontWeight, letterSpacing, lineHeight, overflow, softWrap, maxLines, minLines,
     * style): the mask bits are the real parameter indices (autoSize 3, fontStyle 5, fontFamily 7, textDecoration 9,
     * textAlign 10 and onTextLayout 16 are not passed); a set bit takes the real default.
     */
    public static void Text(String text, Modifier modifier, long color, long fontSize, FontWeight fontWeight, long letterSpacing,
            long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, TextStyle style, ComposerImpl composer,
            int changed, int changed1, int defaults) {
        DesignCallsKt.text(text, modifier == null ? null : modifier.real, color, fontSize, fontWeight == null ? null : fontWeight.real,
                letterSpacing, lineHeight, overflow, softWrap, maxLines, minLines, style == null ? null : style.real, defaults,
                composer.real, 0, 0);
    }

    /**
     * Text(AnnotatedString, modifier, color, style): its one call has no mask; the zero, false and null arguments
     * (fontSize, letterSpacing, lineHeight, overflow, softWrap, maxLines, minLines, inlineContent, onTextLayout) are
     * placeholders for the real defaults.
     */
    public static void Text(AnnotatedString text, Modifier modifier, long color, long fontSize, long letterSpacing, long lineHeight,
            int overflow, boolean softWrap, int maxLines, int minLines, Object inlineContent, Object onTextLayout, TextStyle style,
            ComposerImpl composer, int changed, int changed1) {
        DesignCallsKt.annotatedText(text.real, modifier.real, color, style.real, composer.real, 0);
    }
}

// Stand-in: androidx.compose.ui.text.TextLinkStyles; holds the real one.
package unnamed;

public final class TextLinkStyles {
    public final androidx.compose.ui.text.TextLinkStyles real;

    public TextLinkStyles(SpanStyle style, SpanStyle focused, SpanStyle hovered, SpanStyle pressed) {
        real = new androidx.compose.ui.text.TextLinkStyles(unwrap(style), unwrap(focused), unwrap(hovered), unwrap(pressed));
    }

    private static androidx.compose.ui.text.SpanStyle unwrap(SpanStyle style) {
        return style == null ? null : style.real;
    }
}

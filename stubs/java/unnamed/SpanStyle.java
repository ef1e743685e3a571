// Stand-in: androidx.compose.ui.text.SpanStyle; holds the real one.
package unnamed;

public final class SpanStyle {
    public final androidx.compose.ui.text.SpanStyle real;

    /**
     * SpanStyle(color, fontSize, fontWeight, fontStyle, fontSynthesis, fontFamily, fontFeatureSettings, letterSpacing,
     * baselineShift, textGeometricTransform, localeList, background, textDecoration, shadow, defaults): its one call
     * (mask 65534) gives only the colour, so every other property keeps the real default.
     */
    public SpanStyle(long color, long fontSize, Object fontWeight, Object fontStyle, Object fontSynthesis, Object fontFamily,
            Object fontFeatureSettings, long letterSpacing, Object baselineShift, Object textGeometricTransform, Object localeList,
            long background, Object textDecoration, Object shadow, int defaults) {
        real = DesignCallsKt.spanStyle(color, (defaults & 1) == 0);
    }
}

// Stand-in: androidx.compose.material3.TypographyKt; LocalTypography consumes as a Typography stand-in.
package unnamed;

public final class TypographyKt {
    public static final ProvidableCompositionLocal LocalTypography =
            new ProvidableCompositionLocal(androidx.compose.material3.TypographyKt.getLocalTypography()) {
                @Override
                public Object adapt(Object value) {
                    // Each read wraps the value in a new Typography, whereas Compose hands back
                    // the provided Typography object itself.
                    return new Typography((androidx.compose.material3.Typography) value);
                }
            };

    private TypographyKt() {
    }
}

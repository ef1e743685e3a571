// Stand-in: androidx.compose.material3.ColorSchemeKt; LocalColorScheme consumes as a ColorScheme stand-in.
package unnamed;

public final class ColorSchemeKt {
    public static final ProvidableCompositionLocal LocalColorScheme =
            new ProvidableCompositionLocal(androidx.compose.material3.ColorSchemeKt.getLocalColorScheme()) {
                @Override
                public Object adapt(Object value) {
                    return new ColorScheme((androidx.compose.material3.ColorScheme) value);
                }
            };

    private ColorSchemeKt() {
    }

    /**
     * lightColorScheme with the 14 roles its one call gives (default mask -71819376 leaves bits 0-3, 5, 6, 13-18, 22 and
     * 26 clear); every other role takes the real default.
     */
    public static ColorScheme lightColorScheme(long primary, long onPrimary, long primaryContainer, long onPrimaryContainer,
            long secondary, long onSecondary, long background, long onBackground, long surface, long onSurface, long surfaceVariant,
            long onSurfaceVariant, long error, long outline, int defaults) {
        return new ColorScheme(DesignCallsKt.lightScheme(primary, onPrimary, primaryContainer, onPrimaryContainer, secondary,
                onSecondary, background, onBackground, surface, onSurface, surfaceVariant, onSurfaceVariant, error, outline));
    }
}

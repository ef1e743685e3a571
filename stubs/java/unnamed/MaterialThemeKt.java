// Stand-in: androidx.compose.material3.MaterialThemeKt.
package unnamed;

public final class MaterialThemeKt {
    private MaterialThemeKt() {
    }

    /** MaterialTheme(colorScheme, shapes, typography, content); a null shapes takes the real default (mask bit 2). */
    @SuppressWarnings("unchecked")
    public static void MaterialTheme(ColorScheme colorScheme, Object shapes, Typography typography, Function2 content,
            ComposerImpl composer, int changed) {
        androidx.compose.material3.MaterialThemeKt.MaterialTheme(colorScheme.real, (androidx.compose.material3.Shapes) shapes,
                typography.real, (kotlin.jvm.functions.Function2) content, composer.real, changed, shapes == null ? 2 : 0);
    }
}

// Stand-in: the minified name of material3 RadioButtonKt; `a` is RadioButton(selected, onClick), the rest defaulted.
package unnamed;

public final class pw3 {
    private pw3() {
    }

    /** modifier, enabled and colors are placeholders; with interactionSource they take their defaults (mask 60). */
    @SuppressWarnings("unchecked")
    public static void a(boolean selected, ju0 onClick, so1 modifier, boolean enabled, Object colors, ComposerImpl composer,
            int changed) {
        androidx.compose.material3.RadioButtonKt.RadioButton(selected, (kotlin.jvm.functions.Function0) onClick, so1.m(modifier), enabled, null, null,
                composer.real, changed, 60);
        composer.refresh();
    }
}

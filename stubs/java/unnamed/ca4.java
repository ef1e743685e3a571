// Stand-in: the minified name of material3 ButtonKt: a Button, b OutlinedButton, c TextButton (onClick, modifier, enabled, ..., content).
package unnamed;

import androidx.compose.material3.ButtonKt;

@SuppressWarnings("unchecked")
public final class ca4 {
    private ca4() {
    }

    /** The placeholders between enabled and content stand for shape, colors, elevation, border, contentPadding, interactionSource (always defaulted). */
    public static void a(ju0 onClick, so1 modifier, boolean enabled, Object p3, Object p4, Object p5, Object p6, Object p7,
            Object content, ComposerImpl composer, int changed, int defaults) {
        ButtonKt.Button((kotlin.jvm.functions.Function0) onClick, so1.m(modifier), enabled, null, null, null, null, null, null, (kotlin.jvm.functions.Function3) content, composer.real, changed, defaults);
        composer.refresh();
    }

    public static void b(ju0 onClick, so1 modifier, boolean enabled, Object p3, Object p4, Object p5, Object p6,
            Object content, ComposerImpl composer, int changed, int defaults) {
        ButtonKt.OutlinedButton((kotlin.jvm.functions.Function0) onClick, so1.m(modifier), enabled, null, null, null, null, null, null, (kotlin.jvm.functions.Function3) content, composer.real, changed, defaults);
        composer.refresh();
    }

    public static void c(ju0 onClick, so1 modifier, boolean enabled, Object p3, Object p4, Object p5, Object content,
            ComposerImpl composer, int changed, int defaults) {
        ButtonKt.TextButton((kotlin.jvm.functions.Function0) onClick, so1.m(modifier), enabled, null, null, null, null, null, null, (kotlin.jvm.functions.Function3) content, composer.real, changed, defaults);
        composer.refresh();
    }
}

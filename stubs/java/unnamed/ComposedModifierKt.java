// Stand-in: androidx.compose.ui.ComposedModifierKt.
package unnamed;

/**
 * Only materializeModifier exists here; composed() has no counterpart.
 */
public final class ComposedModifierKt {
    private ComposedModifierKt() {
    }

    public static Modifier materializeModifier(ComposerImpl composer, Modifier modifier) {
        return new Modifier(androidx.compose.ui.ComposedModifierKt.materializeModifier(composer.real, modifier.real));
    }
}

// Stand-in: the minified name of ComposedModifierKt; `c` is materializeModifier(composer, modifier).
package unnamed;

public final class ad4 {
    private ad4() {
    }

    public static so1 c(ComposerImpl composer, so1 modifier) {
        return new so1(androidx.compose.ui.ComposedModifierKt.materializeModifier(composer.real, so1.m(modifier)));
    }
}

// Stand-in: readable name of ComposedModifierKt (same as ad4).
package unnamed;

public final class ModifierMaterializer {
    private ModifierMaterializer() {
    }

    public static UiModifier materialize(ComposerImpl composer, UiModifier modifier) {
        return new UiModifier(ad4.c(composer, modifier).real);
    }
}

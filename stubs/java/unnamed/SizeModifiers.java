// Stand-in: readable name of foundation-layout SizeKt (same as ln2), plus height.
package unnamed;

public final class SizeModifiers {
    public static final FillModifier fillMaxSize = new FillModifier(ln2.b.real);
    public static final FillModifier fillMaxWidth = new FillModifier(ln2.a.real);

    private SizeModifiers() {
    }

    public static UiModifier height(ModifierBase modifier, float height) {
        return new UiModifier(LibraryCalls.call(androidx.compose.foundation.layout.SizeKt.class, "height-3ABfNKs", modifier.real, height));
    }
}

// Stand-in: readable name of Modifier.Companion (same as po1).
package unnamed;

public final class ModifierBase extends UiModifier {
    public static final ModifierBase INSTANCE = new ModifierBase();

    private ModifierBase() {
        super(androidx.compose.ui.Modifier.Companion);
    }
}

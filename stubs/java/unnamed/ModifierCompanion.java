// Stand-in: the readable name of androidx.compose.ui.Modifier.Companion (the empty modifier).
package unnamed;

public final class ModifierCompanion {
    public static final Modifier INSTANCE = new Modifier(androidx.compose.ui.Modifier.Companion);

    private ModifierCompanion() {
    }
}

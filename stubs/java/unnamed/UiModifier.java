// Stand-in: readable name of androidx.compose.ui.Modifier (same as so1).
package unnamed;

public class UiModifier extends so1 {
    public UiModifier(Object real) {
        super(real);
    }
}

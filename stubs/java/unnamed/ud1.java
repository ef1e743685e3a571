// Stand-in: the minified name of LayoutWeightElement: Modifier.weight(weight, fill) in a Row or Column.
package unnamed;

public final class ud1 extends so1 {
    public ud1(float weight, boolean fill) {
        super(androidx.compose.foundation.layout.RowScopeInstance.INSTANCE.weight(androidx.compose.ui.Modifier.Companion, weight, fill));
    }
}

// Stand-in: readable name of the ComposeUiNode.Companion setters Updater.set applies to a layout node.
package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

public final class NodeSetters {
    public static final BinaryLambdas setMeasurePolicy = new BinaryLambdas(ComposeUiNode.Companion.getSetMeasurePolicy());
    public static final BinaryLambdas setCompositionLocalMap = new BinaryLambdas(ComposeUiNode.Companion.getSetResolvedCompositionLocals());
    public static final BinaryLambdas setCompositeKeyHash = new BinaryLambdas(ComposeUiNode.Companion.getSetCompositeKeyHash());
    public static final BinaryLambdas setModifier = new BinaryLambdas(ComposeUiNode.Companion.getSetModifier());

    private NodeSetters() {
    }
}

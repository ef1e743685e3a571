// Stand-in: LayoutNode's constructor reference, i.e. the real ComposeUiNode.Constructor.
package unnamed;

public final class LayoutNode {
    public static final kotlin.jvm.functions.Function0<androidx.compose.ui.node.ComposeUiNode> Constructor =
            androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();

    private LayoutNode() {
    }
}

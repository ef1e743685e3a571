// Stand-in: readable name of androidx.compose.ui.node.ComposeUiNode (same as h60).
package unnamed;

public final class UiNode {
    public static final Object Companion = h60.j;

    private UiNode() {
    }
}

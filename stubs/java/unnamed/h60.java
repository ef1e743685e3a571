// Stand-in: the minified name of androidx.compose.ui.node.ComposeUiNode; `j` is its Companion.
package unnamed;

public final class h60 {
    public static final Object j = androidx.compose.ui.node.ComposeUiNode.Companion;

    private h60() {
    }
}

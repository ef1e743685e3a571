// Stand-in: the minified type of ComposeUiNode.Constructor, a () -> node factory handing on to the real one.
package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

public class c70 implements kotlin.jvm.functions.Function0<Object> {
    @Override
    public Object invoke() {
        return ComposeUiNode.Companion.getConstructor().invoke();
    }
}

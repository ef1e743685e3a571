// Stand-in: androidx.compose.ui.node.ComposeUiNode.Companion (the real node setters).
package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

/**
 * Only four of the real companion's setters are exposed; its Constructor has no field here.
 */
public final class ComposeUiNodeCompanion {
    public static final kotlin.jvm.functions.Function2<ComposeUiNode, androidx.compose.ui.layout.MeasurePolicy, kotlin.Unit> SetMeasurePolicy =
            ComposeUiNode.Companion.getSetMeasurePolicy();
    public static final kotlin.jvm.functions.Function2<ComposeUiNode, androidx.compose.runtime.CompositionLocalMap, kotlin.Unit> SetResolvedCompositionLocals =
            ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    public static final kotlin.jvm.functions.Function2<ComposeUiNode, Integer, kotlin.Unit> SetCompositeKeyHash =
            ComposeUiNode.Companion.getSetCompositeKeyHash();
    public static final kotlin.jvm.functions.Function2<ComposeUiNode, androidx.compose.ui.Modifier, kotlin.Unit> SetModifier =
            ComposeUiNode.Companion.getSetModifier();

    private ComposeUiNodeCompanion() {
    }
}

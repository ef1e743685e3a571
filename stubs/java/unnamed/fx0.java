// Stand-in: the minified name of the ComposeUiNode.Companion setters: B SetMeasurePolicy, A SetResolvedCompositionLocals, C SetCompositeKeyHash, z SetModifier.
package unnamed;

public final class fx0 {
    public static final bf B = NodeSetters.setMeasurePolicy;
    public static final bf A = NodeSetters.setCompositionLocalMap;
    public static final bf C = NodeSetters.setCompositeKeyHash;
    public static final bf z = NodeSetters.setModifier;

    private fx0() {
    }
}

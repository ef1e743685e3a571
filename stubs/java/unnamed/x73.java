// Stand-in: the minified name of VectorKt; `a` is DefaultFillType.
package unnamed;

public final class x73 {
    public static final int a = androidx.compose.ui.graphics.vector.VectorKt.getDefaultFillType();

    private x73() {
    }
}

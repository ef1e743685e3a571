// Stand-in: the minified name of RecomposeScopeImplKt; `g` is updateChangedFlags.
package unnamed;

public final class ww3 {
    private ww3() {
    }

    public static int g(int flags) {
        return androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}

// Stand-in: the minified name of AndroidCompositionLocals_androidKt; `b` is LocalContext.
package unnamed;

public final class u9 {
    public static final Object b = androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.getLocalContext();

    private u9() {
    }
}

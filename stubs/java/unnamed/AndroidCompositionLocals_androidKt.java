// Stand-in: androidx.compose.ui.platform.AndroidCompositionLocals_androidKt (the real locals).
package unnamed;

/**
 * The real class gives LocalConfiguration only through getLocalConfiguration().
 */
public final class AndroidCompositionLocals_androidKt {
    public static final androidx.compose.runtime.ProvidableCompositionLocal<android.content.res.Configuration> LocalConfiguration =
            androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.getLocalConfiguration();

    private AndroidCompositionLocals_androidKt() {
    }
}

// Stand-in: the R8-merged providable CompositionLocal classes; kind 1 is staticCompositionLocalOf(defaultFactory).
package unnamed;

public final class DefaultProvidableLocal extends ProvidableLocal {
    public DefaultProvidableLocal(ju0 defaultFactory, byte kind) {
        super(androidx.compose.runtime.CompositionLocalKt.staticCompositionLocalOf(defaultFactory));
    }
}

// Stand-in: a readable name of androidx.compose.runtime.ProvidableCompositionLocal; holds the real local.
package unnamed;

public class ProvidableLocal extends ProvidableCompositionLocal {
    public ProvidableLocal(androidx.compose.runtime.CompositionLocal<?> real) {
        super(real);
    }
}

// Stand-in: androidx.compose.runtime.CompositionLocalMap; holds the real map.
package unnamed;

/**
 * A class with no get(), unlike the real interface.
 */
public class CompositionLocalMap implements LocalValues {
    public final androidx.compose.runtime.CompositionLocalMap real;

    public CompositionLocalMap(androidx.compose.runtime.CompositionLocalMap real) {
        this.real = real;
    }
}

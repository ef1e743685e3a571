// Stand-in: the minified name of androidx.compose.runtime.CompositionLocalMap (holds the real map).
package unnamed;

public class r12 extends CompositionLocalMap {
    public r12(androidx.compose.runtime.CompositionLocalMap real) {
        super(real);
    }
}

// Stand-in: the minified name of androidx.compose.runtime.CompositionLocalMap (holds the real map).
package unnamed;

public class r12 extends Held {
    public r12(Object real) {
        super(real);
    }
}

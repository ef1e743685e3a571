// Stand-in: the minified name of androidx.compose.foundation.lazy.LazyItemScope; holds the real scope.
package unnamed;

public final class ae1 extends Held {
    public ae1(androidx.compose.foundation.lazy.LazyItemScope real) {
        super(real);
    }
}

// Stand-in: the minified name of androidx.compose.foundation.layout.ColumnScope; holds the real scope.
package unnamed;

public final class m30 extends Held {
    public m30(androidx.compose.foundation.layout.ColumnScope real) {
        super(real);
    }
}

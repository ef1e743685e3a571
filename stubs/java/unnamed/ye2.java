// Stand-in: the minified name of androidx.compose.foundation.layout.RowScope; holds the real scope.
package unnamed;

public class ye2 {
    public final androidx.compose.foundation.layout.RowScope real;

    public ye2(androidx.compose.foundation.layout.RowScope real) {
        this.real = real;
    }
}

// Stand-in: the minified name of androidx.compose.runtime.RecomposeScopeImpl; `d` is its restart block.
package unnamed;

public class w92 extends RecomposeScopeImpl {
    public zu0 d;

    @Override
    zu0 body() {
        return d;
    }
}

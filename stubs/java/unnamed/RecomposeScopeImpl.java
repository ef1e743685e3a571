// Stand-in: androidx.compose.runtime.RecomposeScopeImpl as the app's Java sees it: the real scope runs `block` (with a wrapped composer) when it restarts.
package unnamed;

public class RecomposeScopeImpl {
    public zu0 block;

    /** The restart block as written by the app; read only when the real scope restarts. */
    zu0 body() {
        return block;
    }
}

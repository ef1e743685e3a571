// Stand-in: a readable name of androidx.compose.runtime.RecomposeScopeImpl (field `block`).
package unnamed;

public class RestartScope extends RecomposeScopeImpl {
}

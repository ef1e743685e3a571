// Stand-in: readable name of androidx.compose.runtime.CompositionLocalMap, the type of currentCompositionLocalMap().
package unnamed;

public interface LocalValues {
}

// Stand-in: kotlin.jvm.functions.Function1 under this name (joins lu0).
package unnamed;

public interface SingleArgFunction extends lu0 {
}

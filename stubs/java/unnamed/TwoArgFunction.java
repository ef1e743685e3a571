// Stand-in: kotlin.jvm.functions.Function2 under this name (joins zu0).
package unnamed;

public interface TwoArgFunction extends zu0 {
}

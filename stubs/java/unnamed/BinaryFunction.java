// Stand-in: a readable name of kotlin.jvm.functions.Function2 (same as zu0 / Function2).
package unnamed;

public interface BinaryFunction extends Function2 {
}

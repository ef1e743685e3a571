// Stand-in: a readable name of kotlin.jvm.functions.Function0 (same as ju0 / Function0).
package unnamed;

public interface Action extends Function0 {
}

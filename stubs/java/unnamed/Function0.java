// Stand-in: a readable name of kotlin.jvm.functions.Function0 (same as ju0).
package unnamed;

public interface Function0 extends ju0 {
}

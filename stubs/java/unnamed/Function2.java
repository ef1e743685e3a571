// Stand-in: a readable name of kotlin.jvm.functions.Function2 (same as zu0).
package unnamed;

public interface Function2 extends zu0 {
}

// Stand-in: the minified name of kotlin.jvm.functions.Function0 (0-argument function type).
package unnamed;

public interface ju0 extends kotlin.jvm.functions.Function0<Object> {
}

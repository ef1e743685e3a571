// Stand-in: the minified name of kotlin.jvm.functions.Function1 (1-argument function type).
package unnamed;

@SuppressWarnings("rawtypes")
public interface lu0 extends kotlin.jvm.functions.Function1 {
}

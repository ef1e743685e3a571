// Stand-in: the minified name of kotlin.jvm.functions.Function2 (2-argument function type).
package unnamed;

public interface zu0 extends kotlin.jvm.functions.Function2<Object,Object,Object> {
}

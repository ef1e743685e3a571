// Stand-in: the minified name of kotlin.jvm.functions.Function3 (3-argument function type).
package unnamed;

public interface av0 extends kotlin.jvm.functions.Function3<Object,Object,Object,Object> {
}

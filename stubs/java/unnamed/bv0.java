// Stand-in: the minified name of kotlin.jvm.functions.Function4 (4-argument function type).
package unnamed;

public interface bv0 extends kotlin.jvm.functions.Function4<Object,Object,Object,Object,Object> {
}

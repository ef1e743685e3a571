// Stand-in: the minified name of kotlin.jvm.internal.DefaultConstructorMarker (only ever passed as null).
package unnamed;

public final class ic0 {
    private ic0() {
    }
}

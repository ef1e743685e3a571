// Stand-in: the minified name of BackgroundKt; `a` is Modifier.background(color, shape).
package unnamed;

public final class vp1 {
    private vp1() {
    }

    public static so1 a(so1 modifier, long color, oe2 shape) {
        return new so1(LibraryCalls.call(androidx.compose.foundation.BackgroundKt.class, "background-bw27NRU", so1.m(modifier), color, shape.real));
    }
}

// Stand-in: the minified name of foundation-layout PaddingKt (padding forms e, f, g, h); `a` caches Icons.Filled.Person.
package unnamed;

import androidx.compose.foundation.layout.PaddingKt;

public final class ou3 {
    public static g41 a;

    private ou3() {
    }

    /** padding(all) */
    public static so1 e(Object modifier, float all) {
        return new so1(LibraryCalls.call(PaddingKt.class, "padding-3ABfNKs", so1.m(modifier), all));
    }

    /** padding(horizontal, vertical) */
    public static so1 f(Object modifier, float horizontal, float vertical) {
        return new so1(LibraryCalls.call(PaddingKt.class, "padding-VpY3zN4", so1.m(modifier), horizontal, vertical));
    }

    /** padding(horizontal, vertical) with a default mask */
    public static so1 g(Object modifier, float horizontal, float vertical, int mask) {
        return new so1(LibraryCalls.call(PaddingKt.class, "padding-VpY3zN4$default", so1.m(modifier), horizontal, vertical, mask, null));
    }

    /** padding(start, top, end, bottom) with a default mask */
    public static so1 h(Object modifier, float start, float top, float end, float bottom, int mask) {
        return new so1(LibraryCalls.call(PaddingKt.class, "padding-qDBjuR0$default", so1.m(modifier), start, top, end, bottom, mask, null));
    }
}

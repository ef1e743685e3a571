// Stand-in: the minified name of RoundedCornerShapeKt: the field `a` is CircleShape, a(dp) is RoundedCornerShape(dp).
package unnamed;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;

public final class pe2 {
    public static final oe2 a = new oe2(RoundedCornerShapeKt.getCircleShape());

    private pe2() {
    }

    public static oe2 a(float size) {
        return new oe2(LibraryCalls.call(RoundedCornerShapeKt.class, "RoundedCornerShape-0680j_4", size));
    }
}

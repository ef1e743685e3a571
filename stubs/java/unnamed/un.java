// Stand-in: the minified name of BorderModifierNodeElement: Modifier.border(width dp, brush, shape).
package unnamed;

public final class un extends so1 {
    public un(float width, kp2 brush, oe2 shape) {
        super(LibraryCalls.call(androidx.compose.foundation.BorderKt.class, "border-ziNgDLE",
                androidx.compose.ui.Modifier.Companion, width, brush.real, shape.real));
    }
}

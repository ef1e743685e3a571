// Stand-in: the minified name of ClipKt; `a` is Modifier.clip(shape).
package unnamed;

public final class sb4 {
    private sb4() {
    }

    public static so1 a(so1 modifier, oe2 shape) {
        return new so1(androidx.compose.ui.draw.ClipKt.clip(so1.m(modifier), (androidx.compose.ui.graphics.Shape) shape.real));
    }
}

// Stand-in: the minified name of RectangleShapeKt; `a` is RectangleShape.
package unnamed;

public final class wv3 {
    public static final oe2 a = new oe2(androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape());

    private wv3() {
    }
}

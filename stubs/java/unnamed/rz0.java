// Stand-in: the minified name of androidx.compose.ui.graphics.vector.PathBuilder; `a` is its live node list.
package unnamed;

import androidx.compose.ui.graphics.vector.PathBuilder;
import java.util.List;

public final class rz0 {
    private final PathBuilder real = new PathBuilder();
    public final List<?> a = real.getNodes();

    /**
     * The kind argument is ignored; the library's PathBuilder constructor takes no arguments.
     */
    public rz0(byte kind) {
    }

    /** moveTo */
    public void i(float x, float y) {
        real.moveTo(x, y);
    }

    /** lineTo */
    public void g(float x, float y) {
        real.lineTo(x, y);
    }

    /** lineToRelative */
    public void h(float dx, float dy) {
        real.lineToRelative(dx, dy);
    }

    /** horizontalLineTo */
    public void e(float x) {
        real.horizontalLineTo(x);
    }

    /** horizontalLineToRelative */
    public void f(float dx) {
        real.horizontalLineToRelative(dx);
    }

    /** verticalLineTo */
    public void l(float y) {
        real.verticalLineTo(y);
    }

    /** verticalLineToRelative */
    public void m(float dy) {
        real.verticalLineToRelative(dy);
    }

    /** curveToRelative */
    public void d(float dx1, float dy1, float dx2, float dy2, float dx3, float dy3) {
        real.curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3);
    }

    /** reflectiveCurveToRelative */
    public void j(float dx1, float dy1, float dx2, float dy2) {
        real.reflectiveCurveToRelative(dx1, dy1, dx2, dy2);
    }

    /** close */
    public void b() {
        real.close();
    }
}

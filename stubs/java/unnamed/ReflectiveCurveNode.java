// Stand-in: readable name of PathNode.ReflectiveCurveTo(x1, y1, x2, y2); holds the real node (f41.a hands it on).
package unnamed;

public final class ReflectiveCurveNode extends Held {
    public ReflectiveCurveNode(float x1, float y1, float x2, float y2) {
        super(new androidx.compose.ui.graphics.vector.PathNode.ReflectiveCurveTo(x1, y1, x2, y2));
    }
}

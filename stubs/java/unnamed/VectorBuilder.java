// Stand-in: readable name of ImageVector.Builder (same as f41).
package unnamed;

import java.util.ArrayList;

public final class VectorBuilder extends f41 {
    public VectorBuilder(String name, float width, float height, float viewportWidth, float viewportHeight, long tint,
            int blendMode, boolean autoMirror, int mask) {
        super(name, width, height, viewportWidth, viewportHeight, tint, blendMode, autoMirror, mask);
    }

    public static void addPath(VectorBuilder builder, ArrayList<?> nodes, SolidFill fill) {
        f41.a(builder, nodes, fill);
    }

    public VectorIcon build() {
        return new VectorIcon(real.build());
    }
}

// Stand-in: the minified name of ImageVector.Builder; holds the real builder.
package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;
import java.util.ArrayList;
import java.util.List;

public class f41 {
    final ImageVector.Builder real;

    /** Builder(name, width dp, height dp, viewport width, viewport height, tint, blend mode, autoMirror) with a default mask. */
    public f41(String name, float width, float height, float viewportWidth, float viewportHeight, long tint, int blendMode,
            boolean autoMirror, int mask) {
        real = (ImageVector.Builder) LibraryCalls.make(ImageVector.Builder.class, name, width, height, viewportWidth,
                viewportHeight, tint, blendMode, autoMirror, mask, null);
    }

    /** addPath(pathData, fill = brush), every other path parameter defaulted (mask: all but pathData and fill). */
    public static void a(f41 builder, List<?> nodes, kp2 fill) {
        List<Object> path = new ArrayList<>();
        for (Object node : nodes) path.add(Held.real(node));
        LibraryCalls.call(ImageVector.Builder.class, "addPath-oIyEayM$default", builder.real, path, 0, null, fill.real,
                0f, null, 0f, 0f, 0, 0, 0f, 0f, 0f, 0f, 0x3FFF & ~0b1001, null);
    }

    /** build() */
    public g41 b() {
        return new g41(real.build());
    }
}

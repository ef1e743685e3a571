// Stand-in: readable name of material3 SurfaceKt (same as pt2).
package unnamed;

public final class SurfaceLayout {
    private SurfaceLayout() {
    }

    public static void surface(so1 modifier, Object shape, long color, long contentColor, float tonalElevation,
            Object content, ComposerImpl composer, int changed, int defaults) {
        pt2.a(modifier, shape, color, contentColor, tonalElevation, content, composer, changed, defaults);
    }
}

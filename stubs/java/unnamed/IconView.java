// Stand-in: readable name of material3 IconKt's Icon(ImageVector, ...) (same as u21.a).
package unnamed;

public final class IconView {
    private IconView() {
    }

    public static void icon(g41 imageVector, String contentDescription, so1 modifier, long tint, ComposerImpl composer,
            int changed, int defaults) {
        u21.a(imageVector, contentDescription, modifier, tint, composer, changed, defaults);
    }
}

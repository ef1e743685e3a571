// Stand-in: readable name of material3 IconButtonKt (same as zg4).
package unnamed;

public final class IconButtonView {
    private IconButtonView() {
    }

    public static void iconButton(Action onClick, so1 modifier, boolean enabled, Object unused1, Object unused2,
            Object content, ComposerImpl composer, int changed, int defaults) {
        zg4.a(onClick, modifier, enabled, unused1, unused2, content, composer, changed, defaults);
    }
}

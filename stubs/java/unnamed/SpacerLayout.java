// Stand-in: readable name of foundation-layout SpacerKt (same as m24).
package unnamed;

public final class SpacerLayout {
    private SpacerLayout() {
    }

    public static void spacer(ComposerImpl composer, Object modifier) {
        m24.b(composer, modifier);
    }
}

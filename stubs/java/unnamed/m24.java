// Stand-in: the minified name of foundation-layout SpacerKt; `b` is Spacer(modifier).
package unnamed;

public final class m24 {
    private m24() {
    }

    public static void b(ComposerImpl composer, Object modifier) {
        androidx.compose.foundation.layout.SpacerKt.Spacer(so1.m(modifier), composer.real, 0);
        composer.refresh();
    }
}

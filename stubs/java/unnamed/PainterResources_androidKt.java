// Stand-in: androidx.compose.ui.res.PainterResources_androidKt.
package unnamed;

public final class PainterResources_androidKt {
    private PainterResources_androidKt() {
    }

    /** Real order is painterResource(id, composer, changed). */
    public static androidx.compose.ui.graphics.painter.Painter painterResource(ComposerImpl composer, int id) {
        // The changed mask is always 0 here.
        return androidx.compose.ui.res.PainterResources_androidKt.painterResource(id, composer.real, 0);
    }
}

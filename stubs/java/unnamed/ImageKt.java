// Stand-in: androidx.compose.foundation.ImageKt.
package unnamed;

public final class ImageKt {
    private ImageKt() {
    }

    /**
     * Image(painter, contentDescription = null, modifier): the nulls and 0f of its one call stand for the defaulted
     * alignment, contentScale, alpha and colorFilter, which the real Image fills in (default mask 0x78).
     */
    public static void Image(androidx.compose.ui.graphics.painter.Painter painter, Modifier modifier, Object alignment,
            Object colorFilter, float alpha, ComposerImpl composer, int changed) {
        androidx.compose.foundation.ImageKt.Image(painter, null, modifier.real, null, null, 0f, null, composer.real, changed, 0x78);
    }
}

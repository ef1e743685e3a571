// Stand-in: the minified name of material3 IconButtonKt; `a` is IconButton((kotlin.jvm.functions.Function0) onClick, modifier, enabled, colors, interactionSource, shape, content).
package unnamed;

public final class zg4 {
    private zg4() {
    }

    /** Two of colors, interactionSource and shape come as placeholders (always defaulted); the third is not passed. */
    @SuppressWarnings("unchecked")
    public static void a(ju0 onClick, so1 modifier, boolean enabled, Object unused1, Object unused2, Object content,
            ComposerImpl composer, int changed, int defaults) {
        androidx.compose.material3.IconButtonKt.IconButton((kotlin.jvm.functions.Function0) onClick, so1.m(modifier), enabled, null, null, null,
                (kotlin.jvm.functions.Function2) content, composer.real, changed, defaults);
        composer.refresh();
    }
}

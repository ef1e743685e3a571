// Stand-in: the minified name of material3 SurfaceKt; `a` is Surface(modifier, shape, color, contentColor, tonalElevation, ..., content).
package unnamed;

public final class pt2 {
    private pt2() {
    }

    /** shadowElevation and border are not passed (always defaulted). */
    public static void a(so1 modifier, Object shape, long color, long contentColor, float tonalElevation, Object content,
            ComposerImpl composer, int changed, int defaults) {
        LibraryCalls.compose(composer, androidx.compose.material3.SurfaceKt.class, "Surface-T9BRK9s", so1.m(modifier),
                Held.real(shape), color, contentColor, tonalElevation, 0f, null, content, composer.real, changed, defaults);
    }
}

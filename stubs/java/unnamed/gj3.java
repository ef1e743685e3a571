// Stand-in: the minified name of material3 DividerKt; `a` is HorizontalDivider(modifier, thickness, color), all defaulted.
package unnamed;

public final class gj3 {
    private gj3() {
    }

    public static void a(so1 modifier, float thickness, long color, ComposerImpl composer, int changed) {
        LibraryCalls.compose(composer, androidx.compose.material3.DividerKt.class, "HorizontalDivider-9IZ8Weo",
                so1.m(modifier), thickness, color, composer.real, changed, 7);
    }
}

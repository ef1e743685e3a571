// Stand-in: the minified name of material3 IconKt; `a` is Icon(imageVector, contentDescription, modifier, tint).
package unnamed;

public final class u21 {
    private u21() {
    }

    public static void a(g41 imageVector, String contentDescription, so1 modifier, long tint, ComposerImpl composer,
            int changed, int defaults) {
        LibraryCalls.compose(composer, androidx.compose.material3.IconKt.class, "Icon-ww6aTOc", imageVector.real,
                contentDescription, so1.m(modifier), tint, composer.real, changed, defaults);
    }
}

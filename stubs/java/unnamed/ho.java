// Stand-in: the minified name of foundation-layout BoxKt; `c` is maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints).
package unnamed;

public final class ho {
    private ho() {
    }

    public static cn1 c(androidx.compose.ui.Alignment alignment, boolean propagateMinConstraints) {
        return new cn1(androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints));
    }
}

// Stand-in: androidx.compose.foundation.layout.BoxKt.
package unnamed;

public final class BoxKt {
    private BoxKt() {
    }

    /**
     * Returns the real policy wrapped, not bare.
     */
    public static MeasurePolicy maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment alignment, boolean propagateMinConstraints) {
        return new MeasurePolicy(androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints));
    }
}

// Stand-in: the minified name of foundation-layout ColumnKt; `a` is columnMeasurePolicy(arrangement, alignment).
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.Alignment;

public final class j30 {
    private j30() {
    }

    public static l30 a(qh arrangement, en alignment, ComposerImpl composer, int changed) {
        Object policy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy((Arrangement.Vertical) arrangement.real,
                (Alignment.Horizontal) alignment.real, composer.real, changed);
        composer.refresh();
        return new l30(policy);
    }
}

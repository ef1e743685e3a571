// Stand-in: the minified name of foundation-layout RowKt; `a` is rowMeasurePolicy(arrangement, alignment).
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.Alignment;

public final class we2 {
    private we2() {
    }

    public static xe2 a(ph arrangement, fn alignment, ComposerImpl composer, int changed) {
        Object policy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy((Arrangement.Horizontal) arrangement.real,
                (Alignment.Vertical) alignment.real, composer.real, changed);
        composer.refresh();
        return new xe2(policy);
    }
}

// Stand-in: the minified name of material3 Typography as the app reads it: g titleLarge, h titleMedium, j bodyLarge, k bodyMedium, l bodySmall, n labelMedium, o labelSmall.
package unnamed;

import androidx.compose.material3.Typography;

public final class i43 {
    public final t03 g;
    public final t03 h;
    public final t03 j;
    public final t03 k;
    public final t03 l;
    public final t03 n;
    public final t03 o;

    i43(Typography t) {
        g = new t03(t.getTitleLarge());
        h = new t03(t.getTitleMedium());
        j = new t03(t.getBodyLarge());
        k = new t03(t.getBodyMedium());
        l = new t03(t.getBodySmall());
        n = new t03(t.getLabelMedium());
        o = new t03(t.getLabelSmall());
    }
}

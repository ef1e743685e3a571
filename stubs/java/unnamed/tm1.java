// Stand-in: the minified name of foundation-layout Arrangement: a Start, b Top, c_2 Center.
package unnamed;

import androidx.compose.foundation.layout.Arrangement;

public final class tm1 {
    public static final ph a = new ph(Arrangement.INSTANCE.getStart());
    public static final qh b = new qh(Arrangement.INSTANCE.getTop());
    public static final qh c_2 = new qh(Arrangement.INSTANCE.getCenter());

    private tm1() {
    }
}

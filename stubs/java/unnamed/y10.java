// Stand-in: the minified name of Alignment.Companion: Y CenterVertically, X Top, Z Start, i0 CenterHorizontally, A Center.
package unnamed;

import androidx.compose.ui.Alignment;

public final class y10 {
    public static final fn Y = new fn(Alignment.Companion.getCenterVertically());
    public static final fn X = new fn(Alignment.Companion.getTop());
    public static final en Z = new en(Alignment.Companion.getStart());
    public static final en i0 = new en(Alignment.Companion.getCenterHorizontally());
    public static final Alignment A = Alignment.Companion.getCenter();

    private y10() {
    }
}

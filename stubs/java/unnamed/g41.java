// Stand-in: the minified name of androidx.compose.ui.graphics.vector.ImageVector; holds the real vector.
package unnamed;

public class g41 extends Held {
    public g41(Object real) {
        super(real);
    }
}

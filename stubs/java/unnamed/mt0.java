// Stand-in: the minified name of androidx.compose.ui.text.font.FontWeight; z and A are the bold weight the titles and the avatar letter use.
package unnamed;

import androidx.compose.ui.text.font.FontWeight;

public class mt0 extends Held {
    public static final mt0 z = new mt0(FontWeight.Companion.getBold());
    public static final mt0 A = z;

    mt0(Object real) {
        super(real);
    }
}

// Stand-in: the minified name of androidx.compose.ui.Modifier; holds the real modifier.
package unnamed;

import androidx.compose.ui.Modifier;

public class so1 extends Held {
    public so1(Object real) {
        super(real);
    }

    /** then */
    public so1 c(so1 other) {
        return new so1(((Modifier) real).then((Modifier) other.real));
    }

    /** The real modifier behind a stand-in (null stays null: a defaulted argument). */
    static Modifier m(Object modifier) {
        return (Modifier) Held.real(modifier);
    }
}

// Stand-in: the minified name of androidx.compose.ui.text.TextStyle; holds the real style.
package unnamed;

public class t03 extends Held {
    public t03(Object real) {
        super(real);
    }
}

// Stand-in: the minified name of SolidColor (a Brush of one colour); holds the real brush.
package unnamed;

public class kp2 extends Held {
    public kp2(long color) {
        super(LibraryCalls.make(androidx.compose.ui.graphics.SolidColor.class, color, null));
    }
}

// Stand-in: the minified name of androidx.compose.ui.layout.MeasurePolicy; holds the real one.
package unnamed;

public class cn1 extends Held {
    public cn1(Object real) {
        super(real);
    }
}

// Stand-in: the minified name of MeasurePolicy of a Column; holds the real one.
package unnamed;

public class l30 extends Held {
    public l30(Object real) {
        super(real);
    }
}

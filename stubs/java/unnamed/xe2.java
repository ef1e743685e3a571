// Stand-in: the minified name of MeasurePolicy of a Row; holds the real one.
package unnamed;

public class xe2 extends Held {
    public xe2(Object real) {
        super(real);
    }
}

// Stand-in: readable name of the Row MeasurePolicy (same as xe2).
package unnamed;

public final class RowMeasurePolicy extends xe2 {
    public RowMeasurePolicy(Object real) {
        super(real);
    }
}

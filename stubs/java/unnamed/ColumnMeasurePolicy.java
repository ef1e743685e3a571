// Stand-in: readable name of the Column MeasurePolicy (same as l30).
package unnamed;

public final class ColumnMeasurePolicy extends l30 {
    public ColumnMeasurePolicy(Object real) {
        super(real);
    }
}

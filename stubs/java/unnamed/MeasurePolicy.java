// Stand-in: androidx.compose.ui.layout.MeasurePolicy; holds the real one.
package unnamed;

public final class MeasurePolicy {
    public final androidx.compose.ui.layout.MeasurePolicy real;

    public MeasurePolicy(androidx.compose.ui.layout.MeasurePolicy real) {
        this.real = real;
    }
}

// Stand-in: readable name of foundation-layout RowKt (same as we2).
package unnamed;

public final class RowLayout {
    private RowLayout() {
    }

    public static RowMeasurePolicy measurePolicy(ph arrangement, fn alignment, ComposerImpl composer, int changed) {
        return new RowMeasurePolicy(we2.a(arrangement, alignment, composer, changed).real);
    }
}

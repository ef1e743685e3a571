// Stand-in: readable name of foundation-layout ColumnKt (same as j30).
package unnamed;

public final class ColumnLayout {
    private ColumnLayout() {
    }

    public static ColumnMeasurePolicy measurePolicy(qh arrangement, en alignment, ComposerImpl composer, int changed) {
        return new ColumnMeasurePolicy(j30.a(arrangement, alignment, composer, changed).real);
    }
}

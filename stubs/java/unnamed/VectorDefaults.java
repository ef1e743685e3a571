// Stand-in: readable name of VectorKt (same as x73).
package unnamed;

public final class VectorDefaults {
    public static final int fillType = x73.a;

    private VectorDefaults() {
    }
}

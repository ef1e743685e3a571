// Stand-in: readable name of ImageVector (same as g41).
package unnamed;

public final class VectorIcon extends g41 {
    public VectorIcon(Object real) {
        super(real);
    }
}

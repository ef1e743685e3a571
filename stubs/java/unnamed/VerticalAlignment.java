// Stand-in: readable name of Alignment.Vertical (same as fn).
package unnamed;

public final class VerticalAlignment extends fn {
    public VerticalAlignment(Object real) {
        super(real);
    }
}

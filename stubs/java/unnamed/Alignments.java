// Stand-in: readable name of Alignment.Companion (same as y10).
package unnamed;

public final class Alignments {
    public static final VerticalAlignment centerVertically = new VerticalAlignment(y10.Y.real);
    public static final HorizontalAlignment start = new HorizontalAlignment(y10.Z.real);
    public static final HorizontalAlignment centerHorizontally = new HorizontalAlignment(y10.i0.real);

    private Alignments() {
    }
}

// Stand-in: readable name of Alignment.Horizontal (same as en).
package unnamed;

public final class HorizontalAlignment extends en {
    public HorizontalAlignment(Object real) {
        super(real);
    }
}

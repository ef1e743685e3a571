// Stand-in: readable name of SolidColor (same as kp2).
package unnamed;

public final class SolidFill extends kp2 {
    public SolidFill(long color) {
        super(color);
    }
}

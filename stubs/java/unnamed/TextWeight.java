// Stand-in: readable name of FontWeight (same as mt0).
package unnamed;

public final class TextWeight extends mt0 {
    public static final TextWeight bold = new TextWeight();

    private TextWeight() {
        super(mt0.z.real);
    }
}

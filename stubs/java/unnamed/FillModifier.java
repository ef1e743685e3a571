// Stand-in: readable name of FillElement (same as up0).
package unnamed;

public final class FillModifier extends UiModifier {
    public FillModifier(Object real) {
        super(real);
    }
}

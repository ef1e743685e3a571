// Stand-in: readable name of TextStyle (same as t03).
package unnamed;

public final class TextStyling extends t03 {
    public TextStyling(Object real) {
        super(real);
    }
}

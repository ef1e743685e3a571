// Stand-in: the minified name of a Shape (RoundedCornerShape and the other shapes the app passes); holds the real shape.
package unnamed;

public final class oe2 extends Held {
    public oe2(Object real) {
        super(real);
    }
}

// Stand-in: the minified name of Arrangement.Horizontal; holds the real one.
package unnamed;

public class ph extends Held {
    public ph(Object real) {
        super(real);
    }
}

// Stand-in: the minified name of Alignment.Horizontal; holds the real one.
package unnamed;

public class en extends Held {
    public en(Object real) {
        super(real);
    }
}

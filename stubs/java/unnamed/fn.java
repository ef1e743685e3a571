// Stand-in: the minified name of Alignment.Vertical; holds the real one.
package unnamed;

public class fn extends Held {
    public fn(Object real) {
        super(real);
    }
}

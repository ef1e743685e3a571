// Stand-in: the minified name of Arrangement.Vertical; holds the real one.
package unnamed;

public class qh extends Held {
    public qh(Object real) {
        super(real);
    }
}

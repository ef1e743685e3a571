// Stand-in: the minified name of FillElement (fillMaxWidth / fillMaxSize), a modifier.
package unnamed;

public class up0 extends so1 {
    public up0(Object real) {
        super(real);
    }
}

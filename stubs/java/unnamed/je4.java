// Stand-in: the minified holder of the Icons.Filled.Delete vector cache; `a` is built on first use by the app.
package unnamed;

public final class je4 {
    public static g41 a;

    private je4() {
    }
}

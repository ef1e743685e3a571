// Stand-in: the minified holder of the Icons.Filled.Storage vector cache; `a` is built on first use by the app.
package unnamed;

public final class y24 {
    public static g41 a;

    private y24() {
    }
}

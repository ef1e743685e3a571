// Stand-in: the minified name of Modifier.Companion (the empty modifier); `a` is its instance.
package unnamed;

public final class po1 extends so1 {
    public static final po1 a = new po1();

    private po1() {
        super(androidx.compose.ui.Modifier.Companion);
    }
}

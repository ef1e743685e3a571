// Stand-in: the minified name of LayoutNode; `N0` is its Constructor (ComposeUiNode.Constructor).
package unnamed;

public final class fd1 {
    public static final c70 N0 = new c70();

    private fd1() {
    }
}

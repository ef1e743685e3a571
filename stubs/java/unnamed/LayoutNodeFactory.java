// Stand-in: readable name of LayoutNode's Constructor holder (same as fd1).
package unnamed;

public final class LayoutNodeFactory {
    public static final NodeConstructor constructor = new NodeConstructor();

    private LayoutNodeFactory() {
    }
}

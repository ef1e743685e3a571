// Stand-in: readable holder of the Icons.Filled.Info vector cache; `cached` is built on first use by the app.
package unnamed;

public final class InfoIconHolder {
    public static VectorIcon cached;

    private InfoIconHolder() {
    }
}

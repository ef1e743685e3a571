// Stand-in: readable holder of the Icons.Filled.BrowserUpdated vector cache; `cached` is built on first use by the app.
package unnamed;

public final class BrowserUpdatedIconHolder {
    public static VectorIcon cached;

    private BrowserUpdatedIconHolder() {
    }
}

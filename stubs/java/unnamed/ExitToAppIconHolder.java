// Stand-in: readable holder of the Icons.Filled.ExitToApp vector cache; `cached` is built on first use by the app.
package unnamed;

public final class ExitToAppIconHolder {
    public static VectorIcon cached;

    private ExitToAppIconHolder() {
    }
}

// Stand-in: the minified name of material-icons SettingsKt; c() is Icons.Filled.Settings.
package unnamed;

public final class a14 {
    private a14() {
    }

    public static g41 c() {
        return new g41(androidx.compose.material.icons.filled.SettingsKt.getSettings(androidx.compose.material.icons.Icons.Filled.INSTANCE));
    }
}

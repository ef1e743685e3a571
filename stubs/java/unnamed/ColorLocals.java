// Stand-in: readable name of material3 ColorSchemeKt; `localColors` is LocalColorScheme, read as a ColorPalette.
package unnamed;

public final class ColorLocals {
    public static final bk0 localColors = new bk0(androidx.compose.material3.ColorSchemeKt.getLocalColorScheme(), ColorPalette::new);

    private ColorLocals() {
    }
}

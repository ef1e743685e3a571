// Stand-in: the minified name of material3 ColorSchemeKt; `a` is LocalColorScheme, read as an x20.
package unnamed;

public final class z20 {
    public static final bk0 a = new bk0(androidx.compose.material3.ColorSchemeKt.getLocalColorScheme(), x20::new);

    private z20() {
    }
}

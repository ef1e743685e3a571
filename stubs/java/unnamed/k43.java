// Stand-in: the minified name of material3 TypographyKt; `a` is LocalTypography, read as an i43.
package unnamed;

public final class k43 {
    public static final bk0 a = new bk0(androidx.compose.material3.TypographyKt.getLocalTypography(),
            t -> new i43((androidx.compose.material3.Typography) t));

    private k43() {
    }
}

// Stand-in: readable name of material3 ColorScheme as AboutScreenKt reads it (background).
package unnamed;

public final class ColorPalette {
    public final long background;

    ColorPalette(Object scheme) {
        background = x20.color(scheme, "getBackground-0d7_KjU");
    }
}

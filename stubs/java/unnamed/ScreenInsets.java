// Stand-in: readable name of the window-insets padding (same as e04).
package unnamed;

public final class ScreenInsets {
    public static final Object statusBars = e04.a;
    public static final Object navigationBars = e04.c_2;

    private ScreenInsets() {
    }

    public static UiModifier padding(Object modifier, Object insets) {
        return new UiModifier(e04.e(modifier, insets).real);
    }
}

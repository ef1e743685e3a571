// Stand-in: readable name of foundation ClickableKt (same as vh3).
package unnamed;

public final class ClickableModifier {
    private ClickableModifier() {
    }

    public static UiModifier clickable(Object modifier, boolean enabled, String onClickLabel, Action onClick, int mask) {
        return new UiModifier(vh3.b(modifier, enabled, onClickLabel, onClick, mask).real);
    }
}

// Stand-in: androidx.compose.foundation.ClickableKt.
package unnamed;

public final class ClickableKt {
    private ClickableKt() {
    }

    /** Modifier.clickable(enabled, onClickLabel, role, interactionSource, onClick); a set mask bit (1, 2, 4, 8) takes the real default. */
    public static Modifier clickable(Modifier modifier, boolean enabled, String onClickLabel, Function0 onClick, int defaults) {
        return new Modifier(DesignCallsKt.clickable(modifier.real, (defaults & 1) != 0 || enabled,
                (defaults & 2) != 0 ? null : onClickLabel, onClick));
    }
}

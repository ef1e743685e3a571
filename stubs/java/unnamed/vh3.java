// Stand-in: the minified name of foundation ClickableKt; `b` is clickable(enabled, onClickLabel, role, interactionSource, onClick) with a default mask.
package unnamed;

public final class vh3 {
    private vh3() {
    }

    public static so1 b(Object modifier, boolean enabled, String onClickLabel, ju0 onClick, int mask) {
        return new so1(LibraryCalls.call(androidx.compose.foundation.ClickableKt.class, "clickable-oSLSa3U$default",
                so1.m(modifier), enabled, onClickLabel, null, null, onClick, mask, null));
    }
}

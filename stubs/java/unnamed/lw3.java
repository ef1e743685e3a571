// Stand-in: the minified name of foundation ScrollKt: rememberScrollState (b) and Modifier.verticalScroll (c).
package unnamed;

import androidx.compose.foundation.ScrollKt;

public final class lw3 {
    private lw3() {
    }

    public static Object b(ComposerImpl composer) {
        Object state = ScrollKt.rememberScrollState(0, composer.real, 0, 0);
        composer.refresh();
        return state;
    }

    /** verticalScroll(state) with enabled, flingBehavior and reverseScrolling defaulted */
    public static so1 c(Object modifier, Object state) {
        return new so1(LibraryCalls.call(ScrollKt.class, "verticalScroll$default", so1.m(modifier), state, false, null, false, 14, null));
    }
}

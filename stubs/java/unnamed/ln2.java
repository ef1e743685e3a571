// Stand-in: the minified name of foundation-layout SizeKt: fillMaxWidth (a), fillMaxSize (b), size (e), width (h).
package unnamed;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;

public final class ln2 {
    public static final up0 a = new up0(SizeKt.fillMaxWidth(Modifier.Companion, 1f));
    public static final up0 b = new up0(SizeKt.fillMaxSize(Modifier.Companion, 1f));

    private ln2() {
    }

    public static so1 e(so1 modifier, float size) {
        return new so1(LibraryCalls.call(SizeKt.class, "size-3ABfNKs", so1.m(modifier), size));
    }

    public static so1 h(float width) {
        return new so1(LibraryCalls.call(SizeKt.class, "width-3ABfNKs", Modifier.Companion, width));
    }
}

// Stand-in: the minified name of the window-insets padding: e(modifier, a) is statusBarsPadding, e(modifier, c_2) navigationBarsPadding.
package unnamed;

import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import androidx.compose.ui.Modifier;
import java.util.function.UnaryOperator;

public final class e04 {
    public static final UnaryOperator<Modifier> a = WindowInsetsPadding_androidKt::statusBarsPadding;
    public static final UnaryOperator<Modifier> c_2 = WindowInsetsPadding_androidKt::navigationBarsPadding;

    private e04() {
    }

    @SuppressWarnings("unchecked")
    public static so1 e(Object modifier, Object insets) {
        return new so1(((UnaryOperator<Modifier>) insets).apply(so1.m(modifier)));
    }
}

// Stand-in: the minified name of foundation LazyDslKt; `a` is LazyColumn(modifier, contentPadding, verticalArrangement, content).
package unnamed;

public final class vi3 {
    private vi3() {
    }

    /**
     * state, horizontalAlignment, flingBehavior, the boolean and the last placeholder are not given by the app: state,
     * reverseLayout, horizontalAlignment, flingBehavior, userScrollEnabled and overscrollEffect take their defaults.
     */
    public static void a(so1 modifier, Object state, rz1 contentPadding, sh verticalArrangement, Object p4, Object p5,
            boolean p6, Object p7, lu0 content, ComposerImpl composer, int changed) {
        kotlin.jvm.functions.Function1<androidx.compose.foundation.lazy.LazyListScope, kotlin.Unit> body = scope -> {
            content.invoke(new cf1(scope));
            return kotlin.Unit.INSTANCE;
        };
        androidx.compose.foundation.lazy.LazyDslKt.LazyColumn(so1.m(modifier), null,
                (androidx.compose.foundation.layout.PaddingValues) contentPadding.real, false,
                (androidx.compose.foundation.layout.Arrangement.Vertical) verticalArrangement.real, null, null, true, null,
                body, composer.real, changed, 0b111101010);
        composer.refresh();
    }
}

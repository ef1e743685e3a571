// Stand-in: the minified name of androidx.compose.foundation.lazy.LazyListScope; holds the real scope. `a` is item(content).
package unnamed;

import androidx.compose.foundation.lazy.LazyListScope;

public class kf1 {
    final LazyListScope real;

    kf1(LazyListScope real) {
        this.real = real;
    }

    /** item(key = null, contentType = null, content) */
    @SuppressWarnings("unchecked")
    public static void a(kf1 scope, Object content) {
        scope.real.item(null, null, (kotlin.jvm.functions.Function3<androidx.compose.foundation.lazy.LazyItemScope, androidx.compose.runtime.Composer, Integer, kotlin.Unit>) content);
    }
}

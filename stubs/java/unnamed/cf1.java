// Stand-in: the minified name of LazyListIntervalContent (the scope LazyColumn's content receives); `a` is its interval list.
package unnamed;

import androidx.compose.foundation.lazy.LazyListScope;

public final class cf1 extends kf1 {
    public final Intervals a = new Intervals();

    cf1(LazyListScope real) {
        super(real);
    }

    /** MutableIntervalList: `a(count, interval)` adds count items of one interval. */
    public final class Intervals {
        @SuppressWarnings("unchecked")
        public void a(int count, kh interval) {
            real.items(count, interval.key, interval.type,
                    (kotlin.jvm.functions.Function4<androidx.compose.foundation.lazy.LazyItemScope, Integer, androidx.compose.runtime.Composer, Integer, kotlin.Unit>) interval.item);
        }
    }
}

// Stand-in: the minified name of kotlin.collections.CollectionsKt; `t` is toList (a fixed copy).
package unnamed;

import java.util.List;

public final class l20 {
    private l20() {
    }

    public static <T> List<T> t(Iterable<? extends T> items) {
        return kotlin.collections.CollectionsKt.toList(items);
    }
}

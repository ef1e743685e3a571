// Stand-in: the minified name of kotlin.enums.EnumEntriesKt, handing on to the real enumEntries.
package unnamed;

import kotlin.enums.EnumEntriesKt;

public final class hf4 {
    private hf4() {
    }

    public static <E extends Enum<E>> fn0<E> a(E[] values) {
        return new fn0<>(EnumEntriesKt.enumEntries(values));
    }
}

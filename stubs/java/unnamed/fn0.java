// Stand-in: the minified name of kotlin.enums.EnumEntries, a list handing on to the real entries.
package unnamed;

import java.util.AbstractList;

import kotlin.enums.EnumEntries;

public final class fn0<E extends Enum<E>> extends AbstractList<E> {
    private final EnumEntries<E> entries;

    fn0(EnumEntries<E> entries) {
        this.entries = entries;
    }

    @Override
    public E get(int index) {
        return entries.get(index);
    }

    @Override
    public int size() {
        return entries.size();
    }
}

// Stand-in: the minified name of LazyListInterval(key, type, item) (a merged class; kind 24 is the interval).
package unnamed;

public final class kh {
    final lu0 key;
    final lu0 type;
    final Object item;

    public kh(lu0 key, lu0 type, Object item, byte kind) {
        this.key = key;
        this.type = type;
        this.item = item;
    }
}

// Stand-in: the minified name of an outline helper: r sets the layout node's key hash (Updater.set + reconcile), i joins two strings.
package unnamed;

public final class ia0 {
    private ia0() {
    }

    public static void r(int keyHash, ComposerImpl composer, bf setKeyHash, ComposerImpl sameComposer) {
        pa4.c(composer, setKeyHash, keyHash);
        pa4.b(sameComposer);
    }

    public static String i(String first, String second) {
        return first + second;
    }
}

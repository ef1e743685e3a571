// Stand-in: the minified name of kotlin.io.FilesKt; `a` is File.deleteRecursively().
package unnamed;

public final class sp0 {
    private sp0() {
    }

    public static boolean a(java.io.File file) {
        return kotlin.io.FilesKt.deleteRecursively(file);
    }
}

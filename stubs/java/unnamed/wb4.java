// Stand-in: the minified name of kotlin.io.CloseableKt; `a` is closeFinally (the end of use {}).
package unnamed;

public final class wb4 {
    private wb4() {
    }

    public static void a(java.io.Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }
}

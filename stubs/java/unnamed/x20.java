// Stand-in: the minified name of material3 ColorScheme as the app reads it: n background, p surface, r surfaceVariant, s onSurfaceVariant, w error.
package unnamed;

public final class x20 {
    public final long n;
    public final long p;
    public final long r;
    public final long s;
    public final long w;

    x20(Object scheme) {
        n = color(scheme, "getBackground-0d7_KjU");
        p = color(scheme, "getSurface-0d7_KjU");
        r = color(scheme, "getSurfaceVariant-0d7_KjU");
        s = color(scheme, "getOnSurfaceVariant-0d7_KjU");
        w = color(scheme, "getError-0d7_KjU");
    }

    static long color(Object scheme, String getter) {
        return (Long) LibraryCalls.call(scheme, getter);
    }
}

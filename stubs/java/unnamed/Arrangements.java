// Stand-in: readable name of foundation-layout Arrangement (same as tm1).
package unnamed;

public final class Arrangements {
    public static final ph start = tm1.a;
    public static final qh top = tm1.b;
    public static final qh center = tm1.c_2;

    private Arrangements() {
    }
}

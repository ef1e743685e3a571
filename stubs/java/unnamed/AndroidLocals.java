// Stand-in: readable name of AndroidCompositionLocals_androidKt (same as u9).
package unnamed;

public final class AndroidLocals {
    public static final Object localContext = u9.b;

    private AndroidLocals() {
    }
}

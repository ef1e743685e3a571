// Stand-in: androidx.compose.foundation.layout.SizeKt.
package unnamed;

public final class SizeKt {
    private SizeKt() {
    }

    /** Modifier.size(dp). */
    public static Modifier size(Modifier modifier, float size) {
        return new Modifier(DesignCallsKt.size(modifier.real, size));
    }
}

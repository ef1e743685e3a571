// Stand-in: the readable name of androidx.compose.ui.graphics.Color.Companion (packed colour values).
package unnamed;

public final class ColorCompanion {
    public static final long White = DesignCallsKt.white();

    private ColorCompanion() {
    }
}

// Stand-in: the minified name of material3 CardKt; `a` is Card(modifier, shape, colors, elevation, border, content).
package unnamed;

import androidx.compose.material3.CardDefaults;

public final class db4 {
    private db4() {
    }

    @SuppressWarnings("unchecked")
    public static void a(so1 modifier, oe2 shape, long containerColor, long elevation, Object content, ComposerImpl composer,
            int changed, int defaults) {
        // The stub takes one container colour rather than a CardColors, and the mask 14 leaves the
        // other three colours at their defaults.
        Object colors = LibraryCalls.call(CardDefaults.INSTANCE, "cardColors-ro_MJ88", containerColor, 0L, 0L, 0L, composer.real, 0, 14);
        // The elevation arrives as float bits in the low 32 bits of the long, and the mask 62
        // leaves the other five elevations defaulted.
        Object elevations = LibraryCalls.call(CardDefaults.INSTANCE, "cardElevation-aqJV_2Y",
                Float.intBitsToFloat((int) elevation), 0f, 0f, 0f, 0f, 0f, composer.real, 0, 62);
        androidx.compose.material3.CardKt.Card(so1.m(modifier), (androidx.compose.ui.graphics.Shape) shape.real,
                (androidx.compose.material3.CardColors) colors, (androidx.compose.material3.CardElevation) elevations, null,
                (kotlin.jvm.functions.Function3) content, composer.real, changed, defaults);
        composer.refresh();
    }
}

// Stand-in: androidx.compose.runtime.Updater (set = the inline Updater.set on the real composer).
package unnamed;

import java.util.Objects;

public final class Updater {
    private Updater() {
    }

    /** Real order is set(value, block): applies the setter to the node when inserting or when the value differs. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void set(ComposerImpl composer, kotlin.jvm.functions.Function2 setter, Object value) {
        Object real = value instanceof MeasurePolicy ? ((MeasurePolicy) value).real
                : value instanceof CompositionLocalMap ? ((CompositionLocalMap) value).real
                : value instanceof Modifier ? ((Modifier) value).real : value;
        androidx.compose.runtime.Composer c = composer.real;
        if (c.getInserting() || !Objects.equals(c.rememberedValue(), real)) {
            c.updateRememberedValue(real);
            c.apply(real, setter);
        }
    }

    /** The step after SetCompositeKeyHash; Compose 1.9.1's Layout does nothing there. */
    public static void commit(ComposerImpl composer) {
    }
}

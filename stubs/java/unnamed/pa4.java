// Stand-in: the minified name of androidx.compose.runtime.Updater: c is set(value, block), b is the reconcile step.
package unnamed;

import androidx.compose.runtime.Composer;

public final class pa4 {
    private pa4() {
    }

    /** Updater.set: on insert or a changed value, remember it and apply the setter to the current node. */
    @SuppressWarnings("unchecked")
    public static void c(ComposerImpl composer, bf setter, Object value) {
        Composer real = composer.real;
        Object v = value instanceof CompositionLocalMap ? ((CompositionLocalMap) value).real : Held.real(value);
        if (real.getInserting() || !java.util.Objects.equals(real.rememberedValue(), v)) {
            real.updateRememberedValue(v);
            real.apply(v, (kotlin.jvm.functions.Function2) setter.setter);
        }
    }

    /** Updater.reconcile: Compose UI 1.9.1's layout nodes have no reconcile block after the key hash, so nothing is applied. */
    public static void b(ComposerImpl composer) {
    }
}

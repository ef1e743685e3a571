// Stand-in: androidx.compose.runtime.ProvidableCompositionLocal as the app's Java consumes it; holds the real local.
package unnamed;

public class ProvidableCompositionLocal {
    public final androidx.compose.runtime.CompositionLocal<?> real;

    public ProvidableCompositionLocal(androidx.compose.runtime.CompositionLocal<?> real) {
        this.real = real;
    }

    /** The consumed real value in the form the app's Java reads (the value itself unless a subclass says otherwise). */
    public Object adapt(Object value) {
        return value;
    }
}

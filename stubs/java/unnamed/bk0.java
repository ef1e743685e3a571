// Stand-in: the minified name of androidx.compose.runtime.CompositionLocal; consuming it gives the value as the app reads it.
package unnamed;

import androidx.compose.runtime.CompositionLocal;

public class bk0 extends ProvidableCompositionLocal {
    private final java.util.function.Function<Object, Object> shape;

    public bk0(CompositionLocal<?> real, java.util.function.Function<Object, Object> shape) {
        super(real);
        this.shape = shape;
    }

    @Override
    public Object adapt(Object value) {
        return shape.apply(value);
    }
}

// Stand-in: the minified name of androidx.compose.runtime.MutableState; holds the real state.
package unnamed;

import androidx.compose.runtime.MutableState;

public final class nr1 extends Held {
    nr1(MutableState<Object> real) {
        super(real);
    }

    @SuppressWarnings("unchecked")
    public Object getValue() {
        return ((MutableState<Object>) real).getValue();
    }

    @SuppressWarnings("unchecked")
    public void setValue(Object value) {
        ((MutableState<Object>) real).setValue(value);
    }
}

// Stand-in: CameraX's function from the initialized provider state to the shared camera provider.
package unnamed;

import androidx.arch.core.util.Function;

public final class ProviderFactory implements Function<Object, Object> {
    @Override
    public Object apply(Object ignored) {
        return CameraProviderHandle.SHARED;
    }
}

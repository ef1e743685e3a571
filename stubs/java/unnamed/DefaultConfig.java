// Stand-in: a merged CameraX Kotlin lambda by kind (27: the shared camera provider).
package unnamed;

import kotlin.jvm.functions.Function1;

public final class DefaultConfig implements Function1<Object, Object> {
    private final byte kind;

    public DefaultConfig(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object ignored) {
        if (kind != 27) throw new IllegalStateException("kind " + kind);
        return CameraProviderHandle.SHARED;
    }
}

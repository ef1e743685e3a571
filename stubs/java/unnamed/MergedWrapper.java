// Stand-in: a merged CameraX Kotlin lambda by kind (1: the CameraX instance's init future).
package unnamed;

import kotlin.jvm.functions.Function1;

public final class MergedWrapper implements Function1<Object, Object> {
    private final Object target;
    private final byte kind;

    public MergedWrapper(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object ignored) {
        if (kind != 1) throw new IllegalStateException("kind " + kind);
        return ((CameraXInstance) target).initFuture;
    }
}

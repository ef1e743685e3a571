// Stand-in: a merged CameraX adapter by kind (17: AsyncFunction giving a done future of a Function's value, 23: init callback dropping a failed init).
package unnamed;

import androidx.arch.core.util.Function;

public final class MergedFunction implements AsyncStep {
    private final Object target;
    private final byte kind;

    public MergedFunction(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    private Object target(int expected) {
        if (kind != expected) throw new IllegalStateException("kind " + kind);
        return target;
    }

    @Override
    @SuppressWarnings("unchecked")
    public ListenableResult applyAsync(Object input) {
        return ListenableResult.done(((Function<Object, Object>) target(17)).apply(input));
    }

    void onSuccess(Object value) {
        target(23);
    }

    void onFailure(Throwable failure) {
        ProviderCore core = (ProviderCore) target(23);
        synchronized (core.lock) {
            core.initFuture = null;
            core.cameraX = null;
        }
    }
}

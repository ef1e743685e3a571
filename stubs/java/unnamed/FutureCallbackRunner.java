// Stand-in: CameraX's future callback listener by kind (0: pass a done future's value or failure to the callback).
package unnamed;

import java.util.concurrent.ExecutionException;

public final class FutureCallbackRunner implements Runnable {
    private final FutureChain future;
    private final MergedFunction callback;

    public FutureCallbackRunner(FutureChain future, MergedFunction callback, byte kind) {
        if (kind != 0) throw new IllegalArgumentException("kind " + kind);
        this.future = future;
        this.callback = callback;
    }

    @Override
    public void run() {
        Object value;
        try {
            value = future.get();
        } catch (ExecutionException e) {
            callback.onFailure(e.getCause());
            return;
        } catch (Throwable t) {
            callback.onFailure(t);
            return;
        }
        callback.onSuccess(value);
    }
}

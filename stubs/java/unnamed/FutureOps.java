// Stand-in: CameraX's Futures helpers (transformAsync, nonCancellationPropagating).
package unnamed;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

public final class FutureOps {
    private FutureOps() {
    }

    /**
     * A cancel of the output is not passed to input, unlike CameraX transformAsync.
     */
    public static BaseFuture transform(ListenableResult input, AsyncStep step, Executor executor) {
        BaseFuture output = new BaseFuture();
        input.addListener(() -> {
            try {
                output.follow(step.applyAsync(input.get()));
            } catch (ExecutionException e) {
                output.inner.setException(e.getCause());
            } catch (Throwable t) {
                output.inner.setException(t);
            }
        }, executor);
        return output;
    }

    public static ListenableResult protect(FutureChain future) {
        ListenableResult output = new ListenableResult();
        output.follow(future);
        return output;
    }
}

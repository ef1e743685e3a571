// Stand-in: the ListenableFuture CameraX chains, handing on to androidx ResolvableFuture.
package unnamed;

import androidx.concurrent.futures.ResolvableFuture;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class ListenableResult implements ListenableFuture<Object> {
    final ResolvableFuture<Object> inner = ResolvableFuture.create();

    static ListenableResult done(Object value) {
        ListenableResult future = new ListenableResult();
        future.inner.set(value);
        return future;
    }

    /** Completes this future as source completes; a cancel of this one is not passed back. */
    void follow(ListenableFuture<?> source) {
        source.addListener(() -> {
            try {
                inner.set(source.get());
            } catch (ExecutionException e) {
                inner.setException(e.getCause());
            } catch (Throwable t) {
                // A cancelled source makes get throw CancellationException, so this future fails
                // with it and isCancelled stays false, unlike CameraX's FutureChain, which hands
                // every call to its source.
                inner.setException(t);
            }
        }, DirectExecutor.instance());
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        inner.addListener(listener, executor);
    }

    @Override
    public boolean cancel(boolean mayInterrupt) {
        return inner.cancel(mayInterrupt);
    }

    @Override
    public boolean isCancelled() {
        return inner.isCancelled();
    }

    @Override
    public boolean isDone() {
        return inner.isDone();
    }

    @Override
    public Object get() throws InterruptedException, ExecutionException {
        return inner.get();
    }

    @Override
    public Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return inner.get(timeout, unit);
    }
}

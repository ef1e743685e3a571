// Stand-in: a Play-services Task: completes once with a result or an error, then runs its queued listeners in order.
package unnamed;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.function.Consumer;

public final class ResultTask {
    public final Queue<TaskListener> listeners = new ConcurrentLinkedQueue<>();
    private volatile boolean complete;
    private Object result;
    private Exception error;

    public void setResult(Object value) {
        complete(value, null);
    }

    public void setError(Exception failure) {
        complete(null, failure);
    }

    private void complete(Object value, Exception failure) {
        synchronized (this) {
            if (complete) throw new IllegalStateException("Task is already complete");
            result = value;
            error = failure;
            complete = true;
        }
        flushListeners();
    }

    public boolean isSuccessful() {
        return complete && error == null;
    }

    Exception getError() {
        return error;
    }

    public Object getResult() {
        if (!complete) throw new IllegalStateException("Task is not yet complete");
        if (error != null) throw new RuntimeException(error);
        return result;
    }

    public void addOnSuccess(TaskExecutor executor, Consumer<Object> listener) {
        listeners.add(new TaskListener(executor, listener));
        flushListeners();
    }

    /** Runs the queued listeners once the task is complete; before that it does nothing. */
    public void flushListeners() {
        if (!complete) return;
        synchronized (listeners) {
            for (TaskListener listener; (listener = listeners.poll()) != null; ) listener.onComplete(this);
        }
    }
}

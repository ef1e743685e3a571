// Stand-in: Play-services task listeners: a success continuation completing a results task, a completion listener, or a success listener; each runs on its executor.
package unnamed;

import java.util.concurrent.Executor;
import java.util.function.Consumer;

public final class TaskListener {
    private final Executor executor;
    private final ScanContinuation continuation;
    private final ResultTask results;
    private final CompletionListener completion;
    private final Consumer<Object> success;

    private TaskListener(Executor executor, ScanContinuation continuation, ResultTask results,
                         CompletionListener completion, Consumer<Object> success) {
        this.executor = executor;
        this.continuation = continuation;
        this.results = results;
        this.completion = completion;
        this.success = success;
    }

    public TaskListener(TaskExecutor executor, ScanContinuation continuation, ResultTask results) {
        this(executor, continuation, results, null, null);
    }

    public TaskListener(TaskExecutor executor, CompletionListener completion) {
        this(executor, null, null, completion, null);
    }

    TaskListener(TaskExecutor executor, Consumer<Object> success) {
        this(executor, null, null, null, success);
    }

    void onComplete(ResultTask task) {
        if (continuation != null) {
            executor.execute(() -> {
                if (!task.isSuccessful()) {
                    results.setError(task.getError());
                    return;
                }
                Object value;
                try {
                    value = continuation.then(task.getResult());
                } catch (RuntimeException e) {
                    results.setError(e);
                    return;
                }
                results.setResult(value);
            });
        } else if (completion != null) {
            executor.execute(() -> completion.onComplete(task));
        } else if (task.isSuccessful()) {
            executor.execute(() -> success.accept(task.getResult()));
        }
    }
}

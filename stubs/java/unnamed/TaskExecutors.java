// Stand-in: Play-services TaskExecutors (the main-thread executor).
package unnamed;

public final class TaskExecutors {
    public static final TaskExecutor DEFAULT = new TaskExecutor();

    private TaskExecutors() {
    }
}

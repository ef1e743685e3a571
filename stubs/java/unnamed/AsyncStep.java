// Stand-in: CameraX's AsyncFunction (a step that returns a future).
package unnamed;

public interface AsyncStep {
    ListenableResult applyAsync(Object input) throws Exception;
}

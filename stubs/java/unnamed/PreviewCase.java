// Stand-in: CameraX's Preview use case; with no camera it keeps its surface provider only.
package unnamed;

import java.util.concurrent.Executor;

public final class PreviewCase {
    public static final Executor DEFAULT_MODE = DirectExecutor.instance();
    public Executor mode;
    Object surfaceProvider;

    public PreviewCase(PreviewConfig config) {
    }

    public void setSurfaceProvider(Object provider) {
        surfaceProvider = provider;
    }
}

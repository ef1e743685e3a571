// Stand-in: CameraX's lifecycle camera provider state (init future, device config, bound camera).
package unnamed;

import android.content.Context;

public final class ProviderCore {
    public final Object lock = new Object();
    public DeviceConfig deviceConfig;
    public ListenableResult initFuture;
    /** Nothing is shutting down, so the future chained after is already done. */
    public final ListenableResult baseFuture = ListenableResult.done(null);
    CameraXInstance cameraX;
    Context context;
    /** The camera bound now; null when nothing is bound. */
    public volatile BoundCamera camera;

    public void unbindAll() {
        camera = null;
    }
}

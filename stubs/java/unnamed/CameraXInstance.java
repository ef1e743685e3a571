// Stand-in: the CameraX instance; with no camera service to start, it is initialized at once.
package unnamed;

import android.content.Context;

public final class CameraXInstance {
    final ListenableResult initFuture = ListenableResult.done(null);

    public CameraXInstance(Context context, Object configProvider) {
    }
}

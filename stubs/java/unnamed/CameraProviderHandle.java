// Stand-in: CameraX's process camera provider; there is no camera device, so bind() gives a camera that hands the analysis the frames it is fed.
package unnamed;

import androidx.lifecycle.LifecycleOwner;

public final class CameraProviderHandle {
    public static final CameraProviderHandle SHARED = new CameraProviderHandle();

    public final ProviderCore core = new ProviderCore();

    private CameraProviderHandle() {
    }

    public BoundCamera bind(LifecycleOwner owner, CameraChoice choice, PreviewCase preview, AnalysisCase analysis) {
        synchronized (core.lock) {
            if (core.cameraX == null) throw new IllegalStateException("camera provider is not initialized");
            core.camera = new BoundCamera(core, analysis);
            return core.camera;
        }
    }
}

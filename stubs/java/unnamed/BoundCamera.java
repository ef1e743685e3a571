// Stand-in: a bound CameraX camera with no device behind it: feed() hands the analysis a frame made from a picture, as the camera would.
package unnamed;

import android.graphics.Bitmap;

public final class BoundCamera {
    private final ProviderCore core;
    private final AnalysisCase analysis;
    private final TorchControl control = new TorchControl();

    BoundCamera(ProviderCore core, AnalysisCase analysis) {
        this.core = core;
        this.analysis = analysis;
    }

    public TorchControl getControl() {
        return control;
    }

    /** Delivers one frame showing picture, taken at rotationDegrees; a camera no longer bound drops it. */
    public ImageFrame feed(Bitmap picture, int rotationDegrees) {
        ImageFrame frame = new ImageFrame(picture, rotationDegrees);
        if (core.camera != this) {
            frame.close();
            return frame;
        }
        analysis.executor.execute(() -> analysis.analyzer.analyze(frame));
        return frame;
    }
}

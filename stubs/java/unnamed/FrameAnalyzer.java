// Stand-in: CameraX's ImageAnalysis.Analyzer.
package unnamed;

import android.util.Size;

/**
 * Unlike CameraX's ImageAnalysis.Analyzer, this stub declares no coordinate-system or transform
 * defaults.
 */
public interface FrameAnalyzer {
    void analyze(ImageFrame image);

    default Size getDefaultTargetResolution() {
        return null;
    }
}

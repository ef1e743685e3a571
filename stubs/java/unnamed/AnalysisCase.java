// Stand-in: CameraX's ImageAnalysis use case; the bound camera hands its frames to analyzer on executor.
package unnamed;

import java.util.concurrent.Executor;

public final class AnalysisCase {
    public final Object lock = new Object();
    public AnalysisProcessor processor;
    public FrameAnalyzer analyzer;
    public Executor executor;

    public AnalysisCase(AnalysisConfig config) {
    }

    public void notifyActive() {
    }
}

// Stand-in: CameraX's image-analysis frame processor; the stand-in camera makes none.
package unnamed;

import java.util.concurrent.Executor;

public final class AnalysisProcessor {
    public final Object lock = new Object();
    public FrameAnalyzer callback;
    public Executor executor;
}

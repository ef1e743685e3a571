// Stand-in: CameraX's ImageAnalysis config and its backpressure option key.
package unnamed;

public final class AnalysisConfig {
    public static final String STRATEGY_OPTION = "imageAnalysis.backpressureStrategy";

    public AnalysisConfig(ConfigSnapshot options) {
    }
}

// Stand-in: CameraX's Preview config.
package unnamed;

public final class PreviewConfig {
    public PreviewConfig(ConfigSnapshot options) {
    }
}

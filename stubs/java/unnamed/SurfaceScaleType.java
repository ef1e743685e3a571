// Stand-in: CameraX PreviewView's scale types.
package unnamed;

public enum SurfaceScaleType {
    FILL_CENTER
}

// Stand-in: CameraX's camera selector.
package unnamed;

public final class CameraChoice {
    public static final CameraChoice DEFAULT = new CameraChoice();

    private CameraChoice() {
    }
}

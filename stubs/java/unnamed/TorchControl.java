// Stand-in: CameraX's camera control; torch is the state the torch was last set to.
package unnamed;

public final class TorchControl {
    public volatile boolean torch;

    public void setTorch(boolean on) {
        torch = on;
    }
}

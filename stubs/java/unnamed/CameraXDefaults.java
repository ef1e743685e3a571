// Stand-in: a CameraX static read only for its class initialisation.
package unnamed;

public final class CameraXDefaults {
    public static final Object DEFAULT = new Object();

    private CameraXDefaults() {
    }
}

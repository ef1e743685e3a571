// Stand-in: CameraX's per-device camera repository; nothing is kept in it here.
package unnamed;

public final class DeviceConfig {
}

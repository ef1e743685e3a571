// Stand-in: CameraX's per-device camera repositories, keyed by device id.
package unnamed;

import java.util.LinkedHashMap;

public final class DeviceConfigs {
    public static final LinkedHashMap<Object, Object> BY_DEVICE = new LinkedHashMap<>();

    private DeviceConfigs() {
    }
}

// Stand-in: CameraX's device-id lookup (Context.getDeviceId on SDK 34+).
package unnamed;

import android.content.Context;

public final class DeviceIds {
    private DeviceIds() {
    }

    public static int of(Context context) {
        return context.getDeviceId();
    }
}

// Stand-in: CameraX's immutable options bundle.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class ConfigSnapshot {
    final Map<Object, Object> options;

    private ConfigSnapshot(Map<Object, Object> options) {
        this.options = options;
    }

    public static ConfigSnapshot copyOf(Map<Object, Object> options) {
        return new ConfigSnapshot(new HashMap<>(options));
    }
}

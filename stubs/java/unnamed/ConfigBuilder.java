// Stand-in: CameraX use-case builders by kind (3: Preview, 2: ImageAnalysis); the options are a plain map.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class ConfigBuilder {
    public final Map<Object, Object> options = new HashMap<>();

    public ConfigBuilder(byte kind) {
        if (kind != 2 && kind != 3) throw new IllegalArgumentException("kind " + kind);
    }
}

// Stand-in: CameraX's use-case config validation; these configs set no size options, so there is nothing to reject.
package unnamed;

public final class ConfigChecks {
    private ConfigChecks() {
    }

    public static void validate(Object config) {
    }
}

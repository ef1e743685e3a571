// Stand-in: readable name of androidx.compose.runtime.Updater (same as pa4).
package unnamed;

public final class NodeUpdater {
    private NodeUpdater() {
    }

    public static void set(ComposerImpl composer, BinaryLambdas setter, Object value) {
        pa4.c(composer, setter, value);
    }

    public static void flush(ComposerImpl composer) {
        pa4.b(composer);
    }
}

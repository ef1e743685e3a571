// Stand-in: a merged CameraX Kotlin lambda by kind (10: keep the initialized CameraX and app context on the provider).
package unnamed;

import android.content.Context;
import kotlin.jvm.functions.Function1;

public final class MergedAction implements Function1<Object, Object> {
    private final ProviderCore core;
    private final CameraXInstance cameraX;
    private final Context context;
    private final byte kind;

    public MergedAction(ProviderCore core, CameraXInstance cameraX, Context context, byte kind) {
        this.core = core;
        this.cameraX = cameraX;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object ignored) {
        if (kind != 10) throw new IllegalStateException("kind " + kind);
        synchronized (core.lock) {
            core.cameraX = cameraX;
            core.context = context.getApplicationContext();
        }
        return null;
    }
}

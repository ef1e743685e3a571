// Stand-in: a merged CameraX adapter by kind (6: AsyncFunction over a Kotlin lambda, 7: Function over a Kotlin lambda, 4: analyzer forwarding frames).
package unnamed;

import android.util.Size;
import androidx.arch.core.util.Function;
import kotlin.jvm.functions.Function1;

public final class MergedCallback implements AsyncStep, Function<Object, Object>, FrameAnalyzer {
    private final Object target;
    private final byte kind;

    public MergedCallback(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    private Object target(int expected) {
        if (kind != expected) throw new IllegalStateException("kind " + kind);
        return target;
    }

    @Override
    @SuppressWarnings("unchecked")
    public ListenableResult applyAsync(Object input) {
        return (ListenableResult) ((Function1<Object, Object>) target(6)).invoke(input);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object apply(Object input) {
        return ((Function1<Object, Object>) target(7)).invoke(input);
    }

    @Override
    public void analyze(ImageFrame image) {
        ((FrameAnalyzer) target(4)).analyze(image);
    }

    @Override
    public Size getDefaultTargetResolution() {
        return ((FrameAnalyzer) target(4)).getDefaultTargetResolution();
    }
}

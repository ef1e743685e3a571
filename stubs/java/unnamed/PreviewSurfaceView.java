// Stand-in: CameraX's PreviewView, a plain FrameLayout (no camera picture to show).
package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

public final class PreviewSurfaceView extends FrameLayout {
    SurfaceScaleType scaleType;

    public PreviewSurfaceView(Context context) {
        super(context);
    }

    public void setScaleType(SurfaceScaleType scaleType) {
        this.scaleType = scaleType;
    }

    public Object getSurfaceProvider() {
        return this;
    }
}

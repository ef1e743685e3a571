// App lambda class (R8-merged composable Function2 kinds): 0 draws the share screen in the theme, 1 the share screen itself.
package unnamed;

import android.net.Uri;
import cn.telrovan.mobile.feature.share.ShareActivity;
import java.util.List;

public final class qm2 implements zu0 {
    private final List<Uri> uris;
    private final ShareActivity activity;
    private final byte kind;

    public qm2(List<Uri> uris, ShareActivity activity, byte kind) {
        this.uris = uris;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        switch (kind) {
            case 0:
                return ShareActivity.renderThemed(uris, activity, (p60) composer, (Integer) changed);
            case 1:
                return ShareActivity.renderShareScreen(uris, activity, (p60) composer, (Integer) changed);
            default:
                throw new IllegalStateException("qm2 kind " + kind);
        }
    }
}

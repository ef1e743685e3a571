// App lambda class (R8-merged Function0 kinds): 10 closes the share activity.
package unnamed;

import cn.telrovan.mobile.feature.share.ShareActivity;

public final class cy1 implements ju0 {
    private final ShareActivity activity;
    private final byte kind;

    public cy1(ShareActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 10:
                return ShareActivity.closeShare(activity);
            default:
                throw new IllegalStateException("cy1 kind " + kind);
        }
    }
}

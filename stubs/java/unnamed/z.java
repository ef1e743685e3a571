// App lambda class (R8-merged Function2 kinds): 20 opens the main activity on (account, attachment id).
package unnamed;

import cn.telrovan.mobile.feature.share.ShareActivity;

public final class z implements zu0 {
    private final ShareActivity activity;
    private final byte kind;

    public z(ShareActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object account, Object attachmentId) {
        switch (kind) {
            case 20:
                return ShareActivity.openMainWith(activity, (String) account, (Integer) attachmentId);
            default:
                throw new IllegalStateException("z kind " + kind);
        }
    }
}

// App lambda class (R8-merged composable Function3 kinds): 3 is the share dialog's "got it" button text.
package unnamed;

import cn.telrovan.mobile.feature.share.ComposableSingletons$ShareScreenKt;

public final class n50 implements av0 {
    private final byte kind;

    public n50(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        switch (kind) {
            case 3:
                return ComposableSingletons$ShareScreenKt.gotItText((ye2) scope, (p60) composer, (Integer) changed);
            default:
                throw new IllegalStateException("n50 kind " + kind);
        }
    }
}

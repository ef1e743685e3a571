// App lambda class (R8-merged Function0 kinds): 15 gives the default AppStrings.
package unnamed;

import cn.telrovan.mobile.core.design.AppStringsKt;

public final class DefaultFactory implements ju0 {
    private final byte kind;

    public DefaultFactory(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 15:
                return AppStringsKt.defaultStrings();
            default:
                throw new IllegalStateException("DefaultFactory kind " + kind);
        }
    }
}

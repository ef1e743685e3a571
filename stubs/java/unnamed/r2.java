// Stand-in: the app's merged lambda class r2: button labels in a RowScope (kinds 0-7 accounts, 10-11 settings).
package unnamed;

import cn.telrovan.mobile.SettingsScreenKt;
import cn.telrovan.mobile.core.design.AppStrings;
import cn.telrovan.mobile.feature.accounts.AccountsScreenKt;

public final class r2 extends AppLambda.ScopedContent {
    public r2(AppStrings strings, byte kind) {
        super(kind, strings);
    }

    @Override
    Object run(Object[] a) {
        AppStrings s = (AppStrings) v[0];
        ye2 scope = (ye2) a[0];
        p60 c = (p60) a[1];
        int changed = i(a[2]);
        switch (kind) {
            case 0:
                return AccountsScreenKt.addServerText(s, scope, c, changed);
            case 1:
                return AccountsScreenKt.cancelExitLabel(s, scope, c, changed);
            case 2:
                return AccountsScreenKt.clearCacheLabel(s, scope, c, changed);
            case 3:
                return AccountsScreenKt.exitAppLabel(s, scope, c, changed);
            case 4:
                return AccountsScreenKt.deleteButtonContent(s, scope, c, changed);
            case 5:
                return AccountsScreenKt.cancelDeleteLabel(s, scope, c, changed);
            case 6:
                return AccountsScreenKt.addServerContent(s, scope, c, changed);
            case 7:
                return AccountsScreenKt.okLabel(s, scope, c, changed);
            case 10:
                return SettingsScreenKt.cancelTextContent(s, scope, c, changed);
            default:
                return SettingsScreenKt.okTextContent(s, scope, c, changed);
        }
    }
}

// Stand-in: the app's merged lambda class h: composable blocks over the strings (kinds 1-6 accounts, 17-19 settings).
package unnamed;

import cn.telrovan.mobile.SettingsScreenKt;
import cn.telrovan.mobile.core.design.AppStrings;
import cn.telrovan.mobile.feature.accounts.AccountsScreenKt;

public final class h extends AppLambda.Content {
    public h(AppStrings strings, byte kind) {
        super(kind, strings);
    }

    @Override
    Object run(Object[] a) {
        AppStrings s = (AppStrings) v[0];
        p60 c = (p60) a[0];
        int changed = i(a[1]);
        switch (kind) {
            case 1:
                return AccountsScreenKt.exitAppTitle(s, c, changed);
            case 2:
                return AccountsScreenKt.exitConfirmText(s, c, changed);
            case 3:
                return AccountsScreenKt.deleteAccountTitle(s, c, changed);
            case 4:
                return AccountsScreenKt.deleteAccountButton(s, c, changed);
            case 5:
                return AccountsScreenKt.settingsButtonContent(s, c, changed);
            case 6:
                return AccountsScreenKt.addServerIconLabel(s, c, changed);
            case 17:
                return SettingsScreenKt.exitTitleContent(s, c, changed);
            case 18:
                return SettingsScreenKt.exitConfirmTextContent(s, c, changed);
            default:
                return SettingsScreenKt.backIconContent(s, c, changed);
        }
    }
}

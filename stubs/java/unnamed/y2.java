// Stand-in: the app's merged lambda class y2: a dialog's dismiss button (0 exit and 1 delete on accounts, 2 exit on settings).
package unnamed;

import cn.telrovan.mobile.SettingsScreenKt;
import cn.telrovan.mobile.core.design.AppStrings;
import cn.telrovan.mobile.feature.accounts.AccountsScreenKt;

public final class y2 extends AppLambda.Content {
    public y2(nr1 state, AppStrings strings, byte kind) {
        super(kind, state, strings);
    }

    @Override
    Object run(Object[] a) {
        nr1 state = (nr1) v[0];
        AppStrings strings = (AppStrings) v[1];
        switch (kind) {
            case 0:
                return AccountsScreenKt.exitDismissButton(state, strings, (p60) a[0], i(a[1]));
            case 1:
                return AccountsScreenKt.deleteDismissButton(state, strings, (p60) a[0], i(a[1]));
            default:
                return SettingsScreenKt.dismissButtonContent(state, strings, (p60) a[0], i(a[1]));
        }
    }
}

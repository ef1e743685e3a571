// Stand-in: the app's merged lambda class q2: click handlers on one state holder (kinds 0-4 accounts, 16-18 settings).
package unnamed;

import cn.telrovan.mobile.SettingsScreenKt;
import cn.telrovan.mobile.feature.accounts.AccountsScreenKt;

public final class q2 extends AppLambda.Click {
    public q2(nr1 state, byte kind) {
        super(kind, state);
    }

    @Override
    Object run(Object[] a) {
        nr1 state = (nr1) v[0];
        switch (kind) {
            case 0:
                return AccountsScreenKt.dismissDeleteDialog(state);
            case 1:
                return AccountsScreenKt.cancelExitDialog(state);
            case 2:
                return AccountsScreenKt.showExitDialog(state);
            case 3:
                return AccountsScreenKt.hideExitDialog(state);
            case 4:
                return AccountsScreenKt.clearPendingDelete(state);
            case 16:
                return SettingsScreenKt.onExitClick(state);
            case 17:
                return SettingsScreenKt.onCancelExitClick(state);
            default:
                return SettingsScreenKt.onExitDialogDismiss(state);
        }
    }
}

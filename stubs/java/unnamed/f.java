// Stand-in: the app's merged lambda class f: an exit dialog's confirm button (kind 1 accounts, 9 settings).
package unnamed;

import android.content.Context;
import cn.telrovan.mobile.SettingsScreenKt;
import cn.telrovan.mobile.core.design.AppStrings;
import cn.telrovan.mobile.feature.accounts.AccountsScreenKt;

public final class f extends AppLambda.Content {
    /** The first value is onExit (kind 1) or the Context (kind 9). */
    public f(Object first, nr1 showExitDialog, AppStrings strings, byte kind) {
        super(kind, first, showExitDialog, strings);
    }

    @Override
    Object run(Object[] a) {
        if (kind == 1) {
            return AccountsScreenKt.confirmDialog((ju0) v[0], (nr1) v[1], (AppStrings) v[2], (p60) a[0], i(a[1]));
        }
        return SettingsScreenKt.confirmButtonContent((Context) v[0], (nr1) v[1], (AppStrings) v[2], (p60) a[0], i(a[1]));
    }
}

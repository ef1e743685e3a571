// Stand-in: the app's merged lambda class t2: the clear-cache click (kind 0 accounts, 1 settings).
package unnamed;

import android.content.Context;
import cn.telrovan.mobile.SettingsScreenKt;
import cn.telrovan.mobile.core.design.AppStrings;
import cn.telrovan.mobile.feature.accounts.AccountsScreenKt;

public final class t2 extends AppLambda.Click {
    public t2(Context context, AppStrings strings, byte kind) {
        super(kind, context, strings);
    }

    @Override
    Object run(Object[] a) {
        if (kind == 0) {
            return AccountsScreenKt.clearAppCacheAction((Context) v[0], (AppStrings) v[1]);
        }
        return SettingsScreenKt.onClearCacheClick((Context) v[0], (AppStrings) v[1]);
    }
}

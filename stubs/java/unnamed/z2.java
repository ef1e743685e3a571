// Stand-in: the app's lambda class z2: the delete dialog's confirm button.
package unnamed;

import cn.telrovan.mobile.core.accounts.AccountStore;
import cn.telrovan.mobile.core.accounts.OdooAccount;
import cn.telrovan.mobile.core.design.AppStrings;
import cn.telrovan.mobile.feature.accounts.AccountsScreenKt;

public final class z2 extends AppLambda.Content {
    public z2(AccountStore store, OdooAccount account, nr1 accounts, nr1 selected, AppStrings strings) {
        super(0, store, account, accounts, selected, strings);
    }

    @Override
    Object run(Object[] a) {
        return AccountsScreenKt.deleteAccountDialog((AccountStore) v[0], (OdooAccount) v[1], (nr1) v[2], (nr1) v[3], (AppStrings) v[4], (p60) a[0], i(a[1]));
    }
}

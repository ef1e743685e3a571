// Stand-in: the app's merged lambda class u2: kind 0 deletes the pending account and reloads the list.
package unnamed;

import cn.telrovan.mobile.core.accounts.AccountStore;
import cn.telrovan.mobile.core.accounts.OdooAccount;
import cn.telrovan.mobile.feature.accounts.AccountsScreenKt;

public final class u2 extends AppLambda.Click {
    public u2(AccountStore store, OdooAccount account, nr1 accounts, nr1 selected, byte kind) {
        super(kind, store, account, accounts, selected);
    }

    @Override
    Object run(Object[] a) {
        return AccountsScreenKt.deleteAccountAndRefresh((AccountStore) v[0], (OdooAccount) v[1], (nr1) v[2], (nr1) v[3]);
    }
}

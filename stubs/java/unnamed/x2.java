// Stand-in: the app's merged lambda class x2: kind 0 is the accounts screen's restart block.
package unnamed;

import cn.telrovan.mobile.core.accounts.AccountStore;
import cn.telrovan.mobile.feature.accounts.AccountsScreenKt;

public final class x2 extends AppLambda.Content {
    public x2(AccountStore store, lu0 onSelect, ju0 onAddServer, ju0 onSettings, ju0 onExit, int changed, byte kind) {
        super(kind, store, onSelect, onAddServer, onSettings, onExit, changed);
    }

    @Override
    Object run(Object[] a) {
        return AccountsScreenKt.accountsScreenContent((AccountStore) v[0], (lu0) v[1], (ju0) v[2], (ju0) v[3], (ju0) v[4], i(v[5]), (p60) a[0], i(a[1]));
    }
}

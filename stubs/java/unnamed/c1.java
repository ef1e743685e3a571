// Stand-in: the app's merged lambda class c1: kind 3 is the account list's key (the account name).
package unnamed;

import cn.telrovan.mobile.core.accounts.OdooAccount;
import cn.telrovan.mobile.feature.accounts.AccountsScreenKt;

public final class c1 extends AppLambda.Unary {
    public c1(byte kind) {
        super(kind);
    }

    @Override
    Object run(Object[] a) {
        return AccountsScreenKt.accountKey((OdooAccount) a[0]);
    }
}

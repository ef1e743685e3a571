// Stand-in: the app's merged lambda class w2: kind 0 is the delete dialog's text.
package unnamed;

import cn.telrovan.mobile.core.accounts.OdooAccount;
import cn.telrovan.mobile.core.design.AppStrings;
import cn.telrovan.mobile.feature.accounts.AccountsScreenKt;

public final class w2 extends AppLambda.Content {
    public w2(AppStrings strings, OdooAccount account, byte kind) {
        super(kind, strings, account);
    }

    @Override
    Object run(Object[] a) {
        return AccountsScreenKt.deleteConfirmText((AppStrings) v[0], (OdooAccount) v[1], (p60) a[0], i(a[1]));
    }
}

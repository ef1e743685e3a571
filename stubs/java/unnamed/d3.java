// Stand-in: the app's merged lambda class d3: kind 0 is the add-server item after the account list.
package unnamed;

import cn.telrovan.mobile.core.design.AppStrings;
import cn.telrovan.mobile.feature.accounts.AccountsScreenKt;

public final class d3 extends AppLambda.ScopedContent {
    public d3(ju0 onAddServer, AppStrings strings, byte kind) {
        super(kind, onAddServer, strings);
    }

    @Override
    Object run(Object[] a) {
        return AccountsScreenKt.addServerButton((ju0) v[0], (AppStrings) v[1], (ae1) a[0], (p60) a[1], i(a[2]));
    }
}

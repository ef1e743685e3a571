// Stand-in: the app's merged lambda class b3: kind 0 is an account card's content, the 3-value form the list footer item.
package unnamed;

import android.content.Context;
import cn.telrovan.mobile.core.accounts.OdooAccount;
import cn.telrovan.mobile.core.design.AppStrings;
import cn.telrovan.mobile.feature.accounts.AccountsScreenKt;

public final class b3 extends AppLambda.ScopedContent {
    public b3(OdooAccount account, ju0 onDelete, AppStrings strings, byte kind) {
        super(kind, account, onDelete, strings);
    }

    public b3(Context context, AppStrings strings, nr1 showExitDialog) {
        super(-1, context, strings, showExitDialog);
    }

    @Override
    Object run(Object[] a) {
        if (kind == 0) {
            return AccountsScreenKt.accountCardContent((OdooAccount) v[0], (ju0) v[1], (AppStrings) v[2], (m30) a[0], (p60) a[1], i(a[2]));
        }
        return AccountsScreenKt.footerActions((Context) v[0], (AppStrings) v[1], (nr1) v[2], (ae1) a[0], (p60) a[1], i(a[2]));
    }
}

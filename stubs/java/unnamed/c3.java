// Stand-in: the app's merged lambda class c3: restart blocks (kind 0 an account card, 13 a settings item).
package unnamed;

import cn.telrovan.mobile.SettingsScreenKt;
import cn.telrovan.mobile.core.accounts.OdooAccount;
import cn.telrovan.mobile.feature.accounts.AccountsScreenKt;

public final class c3 extends AppLambda.Content {
    public c3(OdooAccount account, ju0 onClick, ju0 onDelete, int changed, byte kind) {
        super(kind, account, onClick, onDelete, changed);
    }

    public c3(zu0 icon, String label, ju0 onClick, int changed, byte kind) {
        super(kind, icon, label, onClick, changed);
    }

    @Override
    Object run(Object[] a) {
        if (kind == 0) {
            return AccountsScreenKt.accountCardItem((OdooAccount) v[0], (ju0) v[1], (ju0) v[2], i(v[3]), (p60) a[0], i(a[1]));
        }
        return SettingsScreenKt.settingItemRecompose((zu0) v[0], (String) v[1], (ju0) v[2], i(v[3]), (p60) a[0], i(a[1]));
    }
}

// Stand-in: the app's merged lambda class sl1: kind 4 confirms the settings exit dialog.
package unnamed;

import android.content.Context;
import cn.telrovan.mobile.SettingsScreenKt;

public final class sl1 extends AppLambda.Click {
    public sl1(Context context, nr1 showExitDialog, byte kind) {
        super(kind, context, showExitDialog);
    }

    @Override
    Object run(Object[] a) {
        return SettingsScreenKt.onConfirmExitClick((Context) v[0], (nr1) v[1]);
    }
}

// Stand-in: the app's merged lambda class a3: kind 0 closes the exit dialog and runs onExit.
package unnamed;

import cn.telrovan.mobile.feature.accounts.AccountsScreenKt;

public final class a3 extends AppLambda.Click {
    public a3(ju0 onExit, nr1 showExitDialog, byte kind) {
        super(kind, onExit, showExitDialog);
    }

    @Override
    Object run(Object[] a) {
        return AccountsScreenKt.dismissAndInvoke((ju0) v[0], (nr1) v[1]);
    }
}

// Stand-in: the app's merged lambda class AppStringsLambda: kind 0 is the about screen's back icon.
package unnamed;

import cn.telrovan.mobile.AboutScreenKt;
import cn.telrovan.mobile.core.design.AppStrings;

public final class AppStringsLambda extends AppLambda.Content {
    public AppStringsLambda(AppStrings strings, byte kind) {
        super(kind, strings);
    }

    @Override
    Object run(Object[] a) {
        return AboutScreenKt.aboutBackIcon((AppStrings) v[0], (Composer) a[0], i(a[1]));
    }
}

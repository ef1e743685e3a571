// Stand-in: the app's lambda class AboutContentLambda: the about screen's Surface content.
package unnamed;

import cn.telrovan.mobile.AboutScreenKt;
import cn.telrovan.mobile.core.design.AppStrings;

public final class AboutContentLambda extends AppLambda.Content {
    public AboutContentLambda(Action onBack, AppStrings strings, Action openWebsiteAction) {
        super(0, onBack, strings, openWebsiteAction);
    }

    @Override
    Object run(Object[] a) {
        return AboutScreenKt.aboutScreenContent((Action) v[0], (AppStrings) v[1], (Action) v[2], (Composer) a[0], i(a[1]));
    }
}

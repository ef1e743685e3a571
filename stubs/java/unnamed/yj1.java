// Stand-in: the app's lambda class yj1: the settings screen's Surface content.
package unnamed;

import android.content.Context;
import cn.telrovan.mobile.SettingsScreenKt;
import cn.telrovan.mobile.core.design.AppStrings;

public final class yj1 extends AppLambda.Content {
    public yj1(ju0 onBack, AppStrings strings, Context context, String currentLang, lu0 onLanguageChange, ju0 onAbout,
            nr1 showExitDialog) {
        super(0, onBack, strings, context, currentLang, onLanguageChange, onAbout, showExitDialog);
    }

    @Override
    Object run(Object[] a) {
        return SettingsScreenKt.settingsContent((ju0) v[0], (AppStrings) v[1], (Context) v[2], (String) v[3], (lu0) v[4],
                (ju0) v[5], (nr1) v[6], (p60) a[0], i(a[1]));
    }
}

// Stand-in: the app's merged lambda class z6: kind 4 is the settings screen's restart block.
package unnamed;

import cn.telrovan.mobile.SettingsScreenKt;

public final class z6 extends AppLambda.Content {
    public z6(String currentLang, lu0 onLanguageChange, ju0 onAbout, ju0 onBack, int changed, byte kind) {
        super(kind, currentLang, onLanguageChange, onAbout, onBack, changed);
    }

    @Override
    Object run(Object[] a) {
        return SettingsScreenKt.settingsScreenRecompose((String) v[0], (lu0) v[1], (ju0) v[2], (ju0) v[3], i(v[4]), (p60) a[0], i(a[1]));
    }
}

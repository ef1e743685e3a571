// Stand-in: the app's merged lambda class em2: the language rows' clicks (kind 0 Chinese, 1 English).
package unnamed;

import cn.telrovan.mobile.SettingsScreenKt;

public final class em2 extends AppLambda.Click {
    public em2(lu0 onLanguageChange, byte kind) {
        super(kind, onLanguageChange);
    }

    @Override
    Object run(Object[] a) {
        if (kind == 0) {
            return SettingsScreenKt.onChineseClick((lu0) v[0]);
        }
        return SettingsScreenKt.onEnglishClick((lu0) v[0]);
    }
}

// Stand-in: the minified name of a merged Function2 class: the ComposeUiNode setters (library) and the app's composable lambda kinds.
package unnamed;

import cn.telrovan.mobile.ComposableSingletons$SettingsScreenKt;
import cn.telrovan.mobile.feature.share.ComposableSingletons$ShareScreenKt;

public class bf implements zu0 {
    final int kind;
    /** The real node setter for the library kinds; null for the app's kinds. */
    final kotlin.jvm.functions.Function2<?, ?, ?> setter;

    public bf(byte kind) {
        this.kind = kind;
        this.setter = null;
    }

    bf(kotlin.jvm.functions.Function2<?, ?, ?> setter) {
        this.kind = -1;
        this.setter = setter;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object a0, Object a1) {
        if (setter != null) return ((kotlin.jvm.functions.Function2<Object, Object, Object>) setter).invoke(a0, a1);
        int changed = (Integer) a1;
        switch (kind) {
            case 12:
                return ComposableSingletons$SettingsScreenKt.browserUpdatedIcon((Composer) a0, changed);
            case 13:
                return ComposableSingletons$SettingsScreenKt.infoIcon((Composer) a0, changed);
            case 15:
                return ComposableSingletons$ShareScreenKt.uploadFailedText((p60) a0, changed);
            case 16:
                return ComposableSingletons$ShareScreenKt.closeIcon((p60) a0, changed);
            default:
                return ComposableSingletons$SettingsScreenKt.exitToAppIcon((Composer) a0, changed);
        }
    }
}

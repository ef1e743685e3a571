// Stand-in: the app's merged lambda class RestartLambda: kind 0 is the about screen's restart block.
package unnamed;

import cn.telrovan.mobile.AboutScreenKt;

public final class RestartLambda extends AppLambda.Content {
    public RestartLambda(Action onBack, int changed, byte kind) {
        super(kind, onBack, changed);
    }

    @Override
    Object run(Object[] a) {
        return AboutScreenKt.aboutScreenRestart((Action) v[0], i(v[1]), (Composer) a[0], i(a[1]));
    }
}

// Stand-in: the app's merged lambda class ContextLambda: kind 0 opens the vendor website.
package unnamed;

import android.content.Context;
import cn.telrovan.mobile.AboutScreenKt;

public final class ContextLambda extends AppLambda.Click {
    public ContextLambda(Context context, byte kind) {
        super(kind, context);
    }

    @Override
    Object run(Object[] a) {
        return AboutScreenKt.openWebsite((Context) v[0]);
    }
}

// The app's error helper: fail throws (the bridge turns it into a failure callback); report only logs.
package unnamed;

import cn.telrovan.mobile.core.common.AppLog;

public final class Errors {
    private Errors() {
    }

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void report(String message) {
        AppLog.INSTANCE.w(message);
    }
}

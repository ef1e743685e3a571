// The app's merged one-argument lambda class with one captured value; the kind byte picks the body.
package unnamed;

import android.net.Uri;
import android.webkit.ValueCallback;

import cn.telrovan.mobile.core.webview.OdooWebChromeClient;

public final class rf1 implements lu0 {
    private final Object captured;
    private final byte kind;

    public rf1(Object captured, byte kind) {
        this.captured = captured;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object arg) {
        switch (kind) {
            case 5:
                // File chooser result of OdooWebChromeClient; null cancels.
                return OdooWebChromeClient.deliverFileChooserResult((ValueCallback) captured, (Uri[]) arg);
            default:
                throw new IllegalStateException("rf1 kind " + kind);
        }
    }
}

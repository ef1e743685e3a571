// The app's merged one-argument lambda class; the kind byte picks the body.
package unnamed;

import cn.telrovan.mobile.TelroVan;
import cn.telrovan.mobile.core.bridge.NativePlugin;

public final class UnaryLambdas implements lu0 {
    private final byte kind;

    public UnaryLambdas(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object arg) {
        switch (kind) {
            case 13:
                // joinToString transform of TelroVan.registerPlugins: the plugin's alias.
                return TelroVan.pluginAlias((NativePlugin) arg);
            default:
                throw new IllegalStateException("UnaryLambdas kind " + kind);
        }
    }
}

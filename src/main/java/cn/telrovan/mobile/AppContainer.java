package cn.telrovan.mobile;

import android.content.Context;

import cn.telrovan.mobile.core.accounts.AccountStore;
import cn.telrovan.mobile.core.bridge.BridgeRegistry;

/**
 * Holds one account store and one plugin registry, created together. TelroVan builds a single
 * instance in onCreate.
 */
public final class AppContainer {
    private final BridgeRegistry registry;
    private final AccountStore store;

    public AppContainer(Context context) {
        context.getClass();
        this.store = new AccountStore(context);
        this.registry = new BridgeRegistry();
    }

    public final BridgeRegistry getRegistry() {
        return this.registry;
    }

    public final AccountStore getStore() {
        return this.store;
    }
}

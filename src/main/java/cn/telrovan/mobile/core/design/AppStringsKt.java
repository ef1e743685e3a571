/*
 * Holds one shared ProvidableLocal slot for passing AppStrings to callers, plus a factory for the
 * default Chinese instance.
 */
package cn.telrovan.mobile.core.design;

import unnamed.DefaultFactory;
import unnamed.DefaultProvidableLocal;
import unnamed.ProvidableLocal;

public final class AppStringsKt {

    private static final ProvidableLocal LocalAppStrings = new DefaultProvidableLocal(new DefaultFactory((byte) 15), (byte) 1);

    private static AppStrings createDefaultStrings() {
        return new AppStrings(false);
    }

    // 默认文案的提供入口（中文）
    public static AppStrings defaultStrings() {
        // Builds a new Chinese instance on every call; nothing is cached.
        return createDefaultStrings();
    }

    public static ProvidableLocal getLocalAppStrings() {
        return LocalAppStrings;
    }

}

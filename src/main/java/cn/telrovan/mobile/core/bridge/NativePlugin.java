/*
 * Contract for a bridge plugin: an alias plus its list of methods.
 */
package cn.telrovan.mobile.core.bridge;

import java.util.List;

public interface NativePlugin {
    String getAlias();

    List<PluginMethod> methods();
}

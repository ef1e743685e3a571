/*
 * Only print() carries @JavascriptInterface, so it is the one method page scripts can call once
 * this object is added to a WebView.
 */
package cn.telrovan.mobile.core.bridge;

import android.webkit.JavascriptInterface;

import androidx.annotation.NonNull;

/**
 * Web 端打印 JSInterface：在 UI 线程转发至 {@link PluginHost#printPage}。
 */
public final class TelroVanPolyfill {
    private final PluginHost host;

    public TelroVanPolyfill(@NonNull PluginHost host) {
        this.host = host;
    }

    @JavascriptInterface
    public void print() {
        host.getActivity().runOnUiThread(() -> host.printPage());
    }
}

/*
 * Builds a WebView configured for the app. JavaScript and web storage are on, file and content
 * access are off, mixed content is blocked, text zoom is fixed, the user agent is extended and
 * cookies are accepted, including third-party ones. It then wires a view client built from the
 * host and the two providers, a chrome client sharing the same host, and a download listener that
 * forwards to the handler. Remote debugging and console logging follow the application's
 * debuggable flag, which is read once per call.
 */
package cn.telrovan.mobile.core.webview;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import cn.telrovan.mobile.core.common.AppInfo;

import kotlin.text.StringsKt;

import unnamed.bv0;
import unnamed.ju0;

/**
 * 创建并预配置一个 WebView 实例。
 */
public final class OdooWebViewFactory {
    public static final OdooWebViewFactory INSTANCE = new OdooWebViewFactory();
    
    private OdooWebViewFactory() {
    }
    
    public final WebView create(Context context, WebViewHost host, ju0 baseUrlProvider, ju0 basicCredentialsProvider, bv0 downloadHandler) {
        // Tests the FLAG_DEBUGGABLE bit: in a debuggable build the bit is set, so debug is true.
        // That enables remote inspection here and console logging in the chrome client;
        // setWebContentsDebuggingEnabled is static, so it applies to every WebView in the process.
        boolean debug = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
                    WebView.setWebContentsDebuggingEnabled(debug);
                    WebView v = new WebView(context);
                    WebSettings s = v.getSettings();

                    s.setJavaScriptEnabled(true);
                    s.setDomStorageEnabled(true);
                    s.setDatabaseEnabled(true);
                    s.setJavaScriptCanOpenWindowsAutomatically(true);
                    s.setCacheMode(WebSettings.LOAD_DEFAULT);
                    s.setMediaPlaybackRequiresUserGesture(false);
                    s.setSupportMultipleWindows(false);
                    s.setAllowFileAccess(false);
                    s.setAllowContentAccess(false);
                    s.setLoadsImagesAutomatically(true);
                    s.setUseWideViewPort(true);
                    s.setLoadWithOverviewMode(false);
                    s.setBuiltInZoomControls(false);
                    s.setDisplayZoomControls(false);
                    s.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);

                    // Falls back first to the http.agent system property and then to a generic
                    // string when the WebView reports no user agent.
                    String currentUa = s.getUserAgentString();
                    if (currentUa == null) {
                        currentUa = System.getProperty("http.agent");
                        if (currentUa == null) currentUa = "Mozilla/5.0 (Linux; Android)";
                    }
                    // The suffix is appended only when the marker text is absent, so an agent that
                    // already carries it is not extended a second time.
                    if (!StringsKt.contains(currentUa, "TelroVan/", false)) {
                        s.setUserAgentString(currentUa + " " + AppInfo.UA_SUFFIX);
                    }

                    // Fixed at 100 percent so the system font-size setting does not scale page
                    // text.
                    s.setTextZoom(100);

                    CookieManager cm = CookieManager.getInstance();
                    cm.setAcceptCookie(true);
                    // Third-party cookie acceptance is set per WebView, so it is applied to this
                    // instance.
                    cm.setAcceptThirdPartyCookies(v, true);

                    // The providers are cast to Kotlin Function0; a provider that is not one would
                    // fail here with ClassCastException.
                    OdooWebViewClient client = new OdooWebViewClient(context, host, (kotlin.jvm.functions.Function0) baseUrlProvider, (kotlin.jvm.functions.Function0) basicCredentialsProvider);
                    v.setWebViewClient(client);

                    OdooWebChromeClient chrome = new OdooWebChromeClient(host, debug);
                    v.setWebChromeClient(chrome);

                    v.setDownloadListener(
                        (url, userAgent, contentDisposition, mimeType, contentLength) -> {
                            // contentLength is dropped, so only the first four values reach the
                            // handler.
                            downloadHandler.invoke(url, userAgent, contentDisposition, mimeType);
                        }
                    );

                    // The value is ARGB with alpha FF, so the background is fully opaque.
                    v.setBackgroundColor(0xFFF6F4F5);
                    return v;
                }
}

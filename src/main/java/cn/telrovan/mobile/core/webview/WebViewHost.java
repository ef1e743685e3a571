/*
 * Callback contract through which the WebView clients report navigation, progress, errors, TLS and
 * HTTP authentication challenges, renderer loss and file choosing to the owner of the WebView. In
 * the chrome client, onProgress receives load percentages, and onFileChooser receives the chooser
 * parameters together with a wrapped result callback.
 */
package cn.telrovan.mobile.core.webview;

import android.net.http.SslError;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;

import unnamed.lu0;

/**
 * 让 WebViewClient / WebChromeClient 把事件上抛给宿主。
 */
public interface WebViewHost {
    
    void onUrlChanged(String url);
    
    void onPageStarted(String url);
    
    void onPageFinished(String url);
    
    void onProgress(int percent);
    
    void onSpecialScheme(String url);
    
    void onExternalLink(String url);
    
    /**
     * The handler is passed along so the implementer decides whether the load proceeds or is
     * cancelled.
     */
    void onSslError(SslError error, SslErrorHandler handler);
    
    void onMainFrameError(int errorCode, String description, String failingUrl);
    
    void onHttpError(int statusCode, String url);
    
    void onRenderProcessGone();
    
    void onFileChooser(WebChromeClient.FileChooserParams params, lu0 callback);
    
    boolean onHttpAuth(HttpAuthHandler handler, String host, String realm);
}

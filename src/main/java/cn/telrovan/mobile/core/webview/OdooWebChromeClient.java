/*
 * Routes WebView browser-side events to a host. Console messages become debug log lines, load
 * progress is forwarded, and file-input requests go to the host with a wrapped callback. The host
 * later delivers the chosen Uris through deliverFileChooserResult, which passes them straight to
 * the WebView's callback. The debug flag is fixed at construction and is the only setting that
 * changes behaviour.
 */
package cn.telrovan.mobile.core.webview;

import android.net.Uri;
import android.webkit.ConsoleMessage;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.telrovan.mobile.core.common.AppLog;

import kotlin.Unit;

import unnamed.rf1;

/**
 * - console 输出在 debug 下打印到日志
 * - 进度变化转发 onProgress
 * - <input type="file"> 通过 onShowFileChooser 转发，由 ValueCallback 完成回调
 */
public final class OdooWebChromeClient extends WebChromeClient {
    private final WebViewHost host;
    private final boolean debug;
    
    public OdooWebChromeClient(WebViewHost host, boolean debug) {
        this.host = host;
        this.debug = debug;
    }
    
    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        if (this.debug && consoleMessage != null) {
            String text = consoleMessage.message();
            AppLog.INSTANCE.d("console: " + text + " (" + consoleMessage.sourceId() + ":" + consoleMessage.lineNumber() + ")");
        }
        // Returning true marks the message as handled, so the WebView does not log it itself; in a
        // non-debug build console output is therefore dropped.
        return true;
    }
    
    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // newProgress runs from 0 to 100 and is passed through unchanged.
        this.host.onProgress(newProgress);
    }

    /**
     * 把文件选择请求交给宿主处理，选中的 Uri 经 ValueCallback 回传。
     */
    @Override
    public boolean onShowFileChooser(
        WebView webView,
        ValueCallback<Uri[]> filePathCallback,
        FileChooserParams fileChooserParams
    ) {
        // Returning false leaves the request to the WebView's default handling.
        if (fileChooserParams == null || filePathCallback == null) return false;
        this.host.onFileChooser(fileChooserParams, new rf1(filePathCallback, (byte) 5));
        // Returning true claims the request, and the platform then expects the callback to be
        // invoked once, with null if nothing is chosen.
        return true;
    }
    
    /**
     * Returns Unit so it fits where a Kotlin function result is expected; the uris reach the
     * callback exactly as given.
     */
    public static Unit deliverFileChooserResult(ValueCallback filePathCallback, Uri[] uris) {
        return deliverResult(filePathCallback, uris);
    }

    private static final Unit deliverResult(ValueCallback filePathCallback, Uri[] uris) {
        filePathCallback.onReceiveValue(uris);
        return Unit.INSTANCE;
    }
}

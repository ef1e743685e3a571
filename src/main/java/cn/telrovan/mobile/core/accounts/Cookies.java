/*
 * Wraps the WebView CookieManager singleton so that cookies can be wiped, a session cookie set for
 * a host, or a Cookie header read back. Every method catches exceptions: clear and inject log a
 * warning, and cookieHeader returns null.
 */
package cn.telrovan.mobile.core.accounts;

import android.webkit.CookieManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.telrovan.mobile.core.common.AppLog;

/**
 * WebView Cookie 工具：清空 Cookie、注入 session_id、读取 Cookie 头。
 */
public final class Cookies {
    private Cookies() {}

    public static final Cookies INSTANCE = new Cookies();

    /**
     * 清空所有 WebView Cookie。
     */
    public void clear() {
        try {
            CookieManager cm = CookieManager.getInstance();
            // With a null callback the removal result is not reported; flush then writes the
            // cookie store to persistent storage.
            cm.removeAllCookies(null);
            cm.flush();
        } catch (Exception e) {
            AppLog.INSTANCE.w("清理 Cookie 失败: " + e.getMessage());
        }
    }

    /**
     * 把 session_id 写入 host 级 Cookie。合成 Cookie 字串形如：
     *   session_id=<sid>; path=/
     * host 或 sessionId 为空白时不做任何事。
     */
    public void inject(@Nullable String host, @Nullable String sessionId) {
        if (host == null || isBlank(host) || sessionId == null || isBlank(sessionId)) return;
        try {
            CookieManager cm = CookieManager.getInstance();
            cm.setAcceptCookie(true);
            // The host is used verbatim with one slash appended, and no scheme or trailing slash
            // is added or stripped.
            String url = host + "/";
            cm.setCookie(url, "session_id=" + sessionId + "; path=/");
            cm.flush();
        } catch (Exception e) {
            AppLog.INSTANCE.w("注入 Cookie 失败: " + e.getMessage());
        }
    }

    /** 读取指定 URL 的 Cookie 头；失败时返回 null */
    @Nullable
    public String cookieHeader(@NonNull String url) {
        try {
            CookieManager cm = CookieManager.getInstance();
            return cm.getCookie(url);
        } catch (Exception e) {
            return null;
        }
    }

    /** 字符串为空或只含空白字符时返回 true */
    private static boolean isBlank(String s) {
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            // A character counts as blank if either test accepts it, because isSpaceChar also
            // covers no-break spaces that isWhitespace rejects. An empty string returns true
            // because the loop never runs.
            if (!Character.isWhitespace(c) && !Character.isSpaceChar(c)) return false;
        }
        return true;
    }
}

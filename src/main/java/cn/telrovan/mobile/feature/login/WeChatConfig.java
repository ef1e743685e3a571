/*
 * Process-wide settings for the messaging sign-in, holding the app ID and a passport base URL,
 * both replaceable at runtime through setters.
 */
package cn.telrovan.mobile.feature.login;

import kotlin.text.StringsKt;

/**
 * 微信开放平台配置入口；App ID 通过 [setAppId] 注入。
 */
public final class WeChatConfig {
    public static final WeChatConfig INSTANCE = new WeChatConfig();
    /**
     * Volatile, so a value set on one thread is seen by others; it is empty by default, leaving
     * isConfigured false until an ID is set.
     */
    private static volatile String appId = "";
    private static volatile String passportBaseUrl = "https://passport.example";
    
    private WeChatConfig() {
    }
    
    public final String getAppId() {
        return appId;
    }
    
    public final void setAppId(String value) {
        appId = value;
    }
    
    public final String getPassportBaseUrl() {
        return passportBaseUrl;
    }
    
    public final void setPassportBaseUrl(String value) {
        passportBaseUrl = value;
    }
    
    /**
     * Blank means empty or whitespace only, so "" and "  " both give false while "abc" gives true.
     */
    public final boolean isConfigured() {
        boolean configured = false;
        if (!StringsKt.isBlank(appId)) {
            configured = true;
        }
        return configured;
    }
}

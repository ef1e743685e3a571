/*
 * Compile-time constants shared across the app: the name, version data, the AccountManager account
 * type that SystemAccountMirror imports, and the script targets for web callbacks. Because they
 * are static final literals, they are inlined into the classes that read them.
 */
package cn.telrovan.mobile.core.common;

/**
 * UA_SUFFIX repeats the version name and code as literal text and does not follow edits to
 * VERSION_NAME or VERSION_CODE.
 */
public final class AppInfo {
    /** 应用名称 */
    public static final String APP_NAME = "TelroVan";
    /** WebView User-Agent 后缀 */
    public static final String UA_SUFFIX = "TelroVan/20.0.26.11.15 (Android; build 26111510)";
    /** 版本名 */
    public static final String VERSION_NAME = "20.0.26.11.15";
    /** 版本号 */
    public static final int VERSION_CODE = 26111510;
    /** AccountManager 账号类型 */
    public static final String ACCOUNT_TYPE = "cn.telrovan.mobile.auth";
    /** applicationId */
    public static final String APPLICATION_ID = "cn.telrovan.mobile";
    /** 是否启用旧版桥接别名 */
    public static final boolean ENABLE_LEGACY_BRIDGE_ALIASES = false;

    /** Web 回调注册目标 */
    public static final String CALLBACK_TARGET = "window.telrovan.native_notify";

    /** 旧版 Web 回调目标 */
    public static final String LEGACY_CALLBACK_TARGET = "window.odoo.native_notify";

    private AppInfo() {}

    public static final AppInfo INSTANCE = new AppInfo();
}

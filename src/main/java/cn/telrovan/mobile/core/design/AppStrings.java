/*
 * Supplies the interface text in Chinese or English, chosen once by a flag passed to the
 * constructor. Each getter tests that flag and returns one of two fixed literals. The methods that
 * take arguments build a sentence around the value passed in. Nothing changes after construction,
 * so switching language means building a new instance, as AppLang.getStrings does on every call.
 */
package cn.telrovan.mobile.core.design;

/**
 * 界面文案表，按构造时选定的语言返回中/英文。
 */
public final class AppStrings {

    /**
     * True selects English and false selects Chinese; it is final, so one instance never switches
     * language.
     */
    private final boolean en;

    public AppStrings(final boolean en) {
        this.en = en;
    }

    public String getBrandName() {
        // Same text in both languages; the flag is not read.
        return "telroVan";
    }

    public String getBrandTagline() {
        return en ? "Supports Odoo Community / Enterprise" : "支持Odoo社区版/企业版";
    }

    public String getConnectTitle() {
        return en ? "Connect to Odoo Server" : "连接 Odoo 服务器";
    }

    public String getConnectSubtitle() {
        return en ? "Works with any Odoo 20/19/18 server. Multiple servers and accounts."
                : "支持任意 Odoo 20/19/18 实例，多服务器多账号";
    }

    public String getServerAddress() {
        return en ? "Server address" : "服务器地址";
    }

    public String getAddServer() {
        return en ? "Add server" : "添加服务器";
    }

    public String getNext() {
        return en ? "Next" : "下一步";
    }

    public String getConnecting() {
        return en ? "Connecting…" : "连接中…";
    }

    public String getSelectDatabase() {
        return en ? "Select database" : "选择数据库";
    }

    public String getDatabase() {
        return en ? "Database" : "数据库";
    }

    public String getLoginAccount() {
        return en ? "Username / Email" : "账号 / 邮箱";
    }

    public String getUsername() {
        return en ? "Username" : "用户名";
    }

    public String getPassword() {
        return en ? "Password" : "密码";
    }

    public String getLogin() {
        return en ? "Sign in" : "登录";
    }

    public String getLoggingIn() {
        return en ? "Signing in…" : "登录中…";
    }

    public String getWechatLoggingIn() {
        return en ? "WeChat signing in…" : "微信登录中…";
    }

    public String getVerifying() {
        return en ? "Verifying…" : "校验中…";
    }

    public String getWechatLogin() {
        return en ? "WeChat Login" : "微信登录";
    }

    public String getDatabaseName() {
        return en ? "Database name" : "数据库名称";
    }

    public String getWechatNotConfigured() {
        return en ? "WeChat AppID is not configured in this APK; WeChat login is unavailable"
                : "当前 APK 未配置微信 AppID，微信登录暂不可用";
    }

    public String getCommunity() {
        return en ? "Community" : "社区版";
    }

    public String getEnterprise() {
        return en ? "Enterprise" : "企业版";
    }

    public String getCopyright() {
        // Returned unchanged in both languages.
        return "© 2009-2026 www.vendor.example · 示例科技";
    }

    public String getBack() {
        return en ? "Back" : "返回";
    }

    public String getAccounts() {
        return en ? "Accounts" : "账号";
    }

    public String getNoAccounts() {
        return en ? "No accounts yet" : "还没有账号";
    }

    public String getNoAccountsHint() {
        return en ? "Add an Odoo server and sign in" : "添加一个 Odoo 服务器并登录";
    }

    public String getCurrent() {
        // A label word, unrelated to AppLang.getCurrent, which returns the language tag.
        return en ? "Current" : "当前";
    }

    public String getSwitchAccount() {
        return en ? "Switch account" : "切换账号";
    }

    public String getDeleteAccount() {
        return en ? "Delete account" : "删除账号";
    }

    public String getDelete() {
        return en ? "Delete" : "删除";
    }

    public String getCancel() {
        return en ? "Cancel" : "取消";
    }

    public String getRetry() {
        return en ? "Retry" : "重试";
    }

    public String getErrorPageTitle() {
        return en ? "Cannot reach the server" : "无法连接到服务器";
    }

    public String getErrorPageRetry() {
        // Same text as getRetry in both languages.
        return en ? "Retry" : "重试";
    }

    public String getSessionExpired() {
        return en ? "Session expired" : "会话已过期";
    }

    public String getSessionExpiredBody() {
        return en ? "Your session has expired. Please sign in again."
                : "登录状态已失效，请重新登录该账号。";
    }

    public String getRelogin() {
        return en ? "Sign in again" : "重新登录";
    }

    public String getLater() {
        return en ? "Later" : "稍后";
    }

    public String getSettings() {
        return en ? "Settings" : "设置";
    }

    public String getLanguage() {
        return en ? "Language" : "语言";
    }

    public String getLangZh() {
        return en ? "Chinese" : "中文";
    }

    public String getLangEn() {
        // Always "English" whichever flag is set, while getLangZh follows the flag, so each option
        // shows its own name only in one case.
        return "English";
    }

    public String getClearCache() {
        return en ? "Clear cache" : "清除缓存";
    }

    public String getAbout() {
        return en ? "About" : "关于";
    }

    public String getVersion() {
        return en ? "Version" : "版本";
    }

    public String getCacheCleared() {
        return en ? "Cache cleared" : "缓存已清除";
    }

    public String getOk() {
        return en ? "OK" : "确定";
    }

    public String cannotOpenLink(final String url) {
        // The url is appended verbatim after the prefix; a null url becomes the text "null"
        // through string concatenation.
        return (en ? "Cannot open link: " : "无法打开链接：") + url;
    }

    public String getExitApp() {
        return en ? "Exit app" : "退出应用";
    }

    public String getExitAppConfirm() {
        return en ? "Close TelroVan and exit?" : "关闭 TelroVan 并退出？";
    }

    public String getLoginSettings() {
        return en ? "Login settings" : "登录设置";
    }

    public String getBasicUser() {
        return en ? "Basic username" : "Basic 用户名";
    }

    public String getBasicPassword() {
        return en ? "Basic password" : "Basic 密码";
    }

    public String getAllowHttp() {
        return en ? "Allow HTTP" : "允许 HTTP";
    }

    public String getAllowHttpHint() {
        return en ? "LAN/local debugging only — plaintext traffic is insecure"
                : "仅内网/本地调试使用，明文传输有风险";
    }

    public String getTotpTitle() {
        return en ? "Two-factor authentication" : "两步验证";
    }

    public String getTotpHint() {
        // The digit count is part of the literal and is not derived from any setting.
        return en ? "Enter the 6-digit code from your authenticator app" : "请输入验证器 App 中的 6 位验证码";
    }

    public String getCannotCreatePage() {
        return en ? "Cannot create the web view" : "无法创建页面";
    }

    public String getRenderGone() {
        return en ? "The page renderer exited, please reload"
                : "页面渲染进程已退出，请重新加载";
    }

    public String getPageLoadFailed() {
        return en ? "Failed to load page" : "页面加载失败";
    }

    public String getSslFailed() {
        return en ? "Certificate error" : "证书校验失败";
    }

    public String getHttpAuthRequired() {
        return en ? "HTTP authentication required" : "需要 HTTP 认证";
    }

    public String getHttpBasic() {
        return en ? "HTTP Basic Auth" : "HTTP Basic 认证";
    }

    public String getHttpBasicHint() {
        return en ? "Fill in when a reverse proxy requires Basic Auth" : "服务器前有 Basic Auth 时填写";
    }

    public String getProceedAnyway() {
        return en ? "Continue anyway" : "仍然继续";
    }

    public String pageLoadFailedCode(final int code) {
        // The int code is embedded between fixed text: code 404 gives "Failed to load page (error
        // 404)" in English and "无法加载页面（错误码 404）" in Chinese, and a negative code prints with its
        // minus sign.
        return en ? ("Failed to load page (error " + code + ")") : ("无法加载页面（错误码 " + code + "）");
    }

    public String pageLoadFailedDetail(final String description) {
        // The description follows the colon unchanged, and the Chinese form uses a full-width
        // colon.
        return (en ? "Failed to load page: " : "无法加载页面：") + description;
    }

    public String serverHttpError(final int code) {
        // For example, code 502 gives "Server returned HTTP 502, please retry later".
        return en ? ("Server returned HTTP " + code + ", please retry later")
                : ("服务器返回 HTTP " + code + "，请稍后重试");
    }

    public String connectFailed(final String detail) {
        // detail is appended as is, so whatever message the caller passes appears after the colon.
        return (en ? "Cannot reach the server: " : "无法连接服务器：") + detail;
    }

    public String sslBody(final String host) {
        // The host is followed by a period and a newline, so the dialog shows the warning on a
        // second line: for host "h" the English text starts "The server certificate is not
        // trusted: h." and continues on the next line.
        return en
                ? ("The server certificate is not trusted: " + host
                + ".\nContinue only if this is your own server; the trust applies to this request only.")
                : ("服务器证书不可信：" + host
                + "。\n仅在确认这是你自己的服务器时继续；本次信任只对当前请求有效。");
    }

    /**
     * name and database appear verbatim. For example name "A" and database "B" give "Delete A (B)?
     * The local session will be cleared."
     */
    public String deleteConfirm(final String name, final String database) {
        return en
                ? ("Delete " + name + " (" + database + ")? The local session will be cleared.")
                : ("确定删除 " + name + "（" + database + "）？本地会话会被清除。");
    }

    /**
     * A null version makes trim throw NullPointerException, so callers must pass a string, even an
     * empty one.
     */
    public String serverInfo(final String version) {
        // 空白版本号显示为 "?"
        final String v = version.trim().isEmpty() ? "?" : version;
        // Only the blank check trims: version "   " gives "Odoo ? · Enterprise", while " 18.0"
        // keeps its leading space in the output; the edition suffix is the same for every version.
        return en ? ("Odoo " + v + " · Enterprise") : ("Odoo " + v + " · 企业版");
    }

}

/*
 * Hosts the whole app UI as one activity that switches between login, accounts, settings, about
 * and a per-account web screen by holding a string route in Compose state. onCreate wires the
 * account store and bridge registry from the application container, restores the saved language
 * and picks the first screen. Launch intents and new intents are parsed into a DeepLink and kept
 * in pendingLink. AppRoot resolves that link once, which can change the route, the prefilled login
 * server or the web start URL.
 */
package cn.telrovan.mobile

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsTopHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import cn.telrovan.mobile.core.accounts.AccountStore
import cn.telrovan.mobile.core.bridge.BridgeRegistry
import cn.telrovan.mobile.core.common.Urls
import cn.telrovan.mobile.core.design.AppLang
import cn.telrovan.mobile.core.design.AppStrings
import cn.telrovan.mobile.core.design.BrandPrimary
import cn.telrovan.mobile.core.design.LocalAppStrings
import cn.telrovan.mobile.core.design.TelroVanTheme
import cn.telrovan.mobile.feature.accounts.AccountsScreen
import cn.telrovan.mobile.feature.login.LoginScreen
import cn.telrovan.mobile.feature.web.WebScreen

/**
 * Every route field below is Compose state, so assigning one recomposes ScreenContent; no
 * navigation library is involved.
 */
class MainActivity : ComponentActivity() {

    private lateinit var store: AccountStore
    private lateinit var registry: BridgeRegistry
    private lateinit var prefs: SharedPreferences

    /** 主屏路由：login / accounts / settings / about / web|<账户名> */
    private var screen by mutableStateOf(LOGIN)

    /** 打开登录页时预填的服务器地址 */
    private var loginServer by mutableStateOf("")

    /** 打开 Web 屏时额外跳转到的完整网址（深链唤起时） */
    private var webStartUrl by mutableStateOf<String?>(null)

    /** 待处理的外部唤起（深链） */
    private var pendingLink by mutableStateOf<DeepLink?>(null)

    /**
     * Holds "zh" or "en" and feeds both the AppStrings provider and AppLang, so the two stay in
     * step.
     */
    private var appLang by mutableStateOf("zh")

    override fun onCreate(savedInstanceState: Bundle?) {
        // Edge-to-edge is enabled before super.onCreate; the brand-coloured status bar strip in
        // AppRoot draws behind the transparent status bar.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        (application as TelroVan).container.let {
            store = it.store
            registry = it.registry
        }
        // The language is read before setContent, so the first frame already uses the saved
        // language; any stored value other than "en" gives the Chinese strings.
        prefs = getSharedPreferences("telrovan_settings", Context.MODE_PRIVATE)
        appLang = prefs.getString("lang", "zh") ?: "zh"
        AppLang.INSTANCE.current = appLang

        // 启动时含活动账户则恢复到当前网站页，否则进入账户页（无账户才进登录页）
        screen = store.activeAccount()?.let { "$WEB_PREFIX${it.accountName}" }
            ?: if (store.list().isNotEmpty()) ACCOUNTS else LOGIN
        // A recreated activity has already resolved its intent's link.
        if (savedInstanceState == null) pendingLink = parseDeepLink(intent)
        // The tree reads appLang, so changing it in Settings rebuilds AppStrings without
        // recreating the activity.
        setContent {
            TelroVanTheme {
                CompositionLocalProvider(LocalAppStrings provides AppStrings(appLang == "en")) { AppRoot() }
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        // setIntent replaces the launch intent, so later reads of intent see this one.
        super.onNewIntent(intent); setIntent(intent)
        pendingLink = parseDeepLink(intent) // 切到前台后消费外部唤起
    }

    @Composable
    private fun AppRoot() {
        // 消费待处理的外部唤起（冷启动 / 前台均在此处理）
        val link = pendingLink
        // Keyed on the link, so each new link runs once; clearing pendingLink re-keys the effect
        // to null, which does nothing.
        LaunchedEffect(link) {
            if (link != null) { resolveDeepLink(link); pendingLink = null }
        }
        Box(Modifier.fillMaxSize()) {
            // Drawn first so the status bar strip after it is laid over the screen's top edge.
            ScreenContent()
            // 状态栏区域铺品牌色
            Box(Modifier.fillMaxWidth().windowInsetsTopHeight(WindowInsets.statusBars).background(BrandPrimary))
        }
    }

    @Composable
    private fun ScreenContent() {
        when {
            screen == LOGIN -> {
                // Back returns to the account list if one exists, otherwise it closes the
                // activity.
                BackHandler { if (store.list().isNotEmpty()) screen = ACCOUNTS else finish() }
                LoginScreen(
                    store = store,
                    initialServer = loginServer,
                    onLoggedIn = { goWeb(it, null) },
                    onBack = if (store.list().isNotEmpty()) ({ screen = ACCOUNTS }) else null,
                )
            }
            screen == ACCOUNTS -> {
                // Back from the account list closes the whole task, not just this activity.
                BackHandler { finishAffinity() }
                AccountsScreen(
                    store = store,
                    onOpen = { goWeb(it, null) },
                    onAdd = { loginServer = ""; screen = LOGIN },
                    onSettings = { screen = SETTINGS },
                    onExit = { finishAffinity() },
                )
            }
            screen == SETTINGS -> {
                BackHandler { screen = ACCOUNTS }
                SettingsScreen(
                    lang = appLang,
                    onChangeLang = { appLang = it; AppLang.INSTANCE.current = it; prefs.edit().putString("lang", it).apply() },
                    onAbout = { screen = ABOUT },
                    onBack = { screen = ACCOUNTS },
                )
            }
            screen == ABOUT -> {
                BackHandler { screen = SETTINGS }
                AboutScreen(onBack = { screen = SETTINGS })
            }
            screen.startsWith(WEB_PREFIX) -> {
                // The text after "web|" is used as the account name, e.g. "web|alice" gives
                // "alice".
                val name = screen.removePrefix(WEB_PREFIX)
                WebScreen(
                    store = store, registry = registry, accountId = name,
                    startUrl = webStartUrl,
                    onOpenAccounts = { screen = ACCOUNTS },
                    onSessionExpired = { loginServer = store.get(name)?.host ?: ""; screen = LOGIN },
                    onExit = { finish() },
                )
            }
            else -> screen = LOGIN
        }
    }

    /**
     * webStartUrl is set before the route; null means the web screen gets no extra URL to open.
     */
    private fun goWeb(accountName: String, startUrl: String?) {
        webStartUrl = startUrl
        screen = "$WEB_PREFIX$accountName"
    }

    private fun parseDeepLink(intent: Intent?): DeepLink? {
        if (intent == null) return null
        val forceLogin = intent.getBooleanExtra(EXTRA_FORCE_LOGIN, false)
        var accountName = intent.getStringExtra(EXTRA_ACCOUNT)
        // The shortcut URL wins over the plain URL extra, and intent data is read only when
        // neither extra is set.
        var url = intent.getStringExtra(EXTRA_SHORTCUT_URL) ?: intent.getStringExtra(EXTRA_URL)
        val hashOnly = intent.getBooleanExtra(EXTRA_HASH_ONLY, false)
        val data = intent.data
        if (url == null && data != null) {
            when (data.scheme?.lowercase()) {
                // http/https 链接直接作为目标地址
                "http", "https" -> url = data.toString()
                // 私有 scheme：从 url / account 参数取目标
                "telrovan" -> {
                    url = data.getQueryParameter("url")
                    if (accountName == null) accountName = data.getQueryParameter("account")
                }
            }
        }
        // Returns null when the intent carries nothing actionable, e.g. a plain launcher start, so
        // no routing happens.
        if (!forceLogin && url == null && accountName == null) return null
        return DeepLink(accountName, url, hashOnly, forceLogin)
    }

    private fun resolveDeepLink(link: DeepLink) {
        // Force-login skips all matching and opens an empty login form.
        if (link.forceLogin) { loginServer = ""; screen = LOGIN; return }
        val accounts = store.list()
        // account 参数优先；其次按 url 归属匹配
        val targetAccount = accounts.firstOrNull { it.accountName == link.accountName }
            ?: accounts.firstOrNull { acc -> link.url != null && Urls.belongsTo(acc.host, link.url) }
        if (targetAccount != null) {
            // 地址片段 → 拼上站点入口地址
            val startUrl = link.url?.let {
                // With hashOnly, a fragment such as "#/inbox" is appended to the account's web
                // entry address. The result is kept only if it still belongs to that host,
                // otherwise the account opens without a start URL.
                if (link.hashOnly) Urls.webEntry(targetAccount.host) + it else it
            }?.takeIf { Urls.belongsTo(targetAccount.host, it) }
            goWeb(targetAccount.accountName, startUrl)
        } else {
            // 携带服务器地址回到登录页，预填方便重登
            val server = link.url?.let { Urls.originOf(it) }
            loginServer = server ?: ""
            screen = LOGIN
        }
    }

    companion object {
        /**
         * These extra keys are public so other components, such as shortcuts, can build intents
         * this activity understands.
         */
        const val EXTRA_ACCOUNT = "telrovan.account"
        const val EXTRA_URL = "telrovan.url"
        const val EXTRA_FORCE_LOGIN = "telrovan.force_login"
        // 桌面快捷方式携带的网址
        const val EXTRA_SHORTCUT_URL = "telrovan.shortcut.url"
        // true=网址为地址片段，加载时拼上站点入口地址
        const val EXTRA_HASH_ONLY = "telrovan.hash_only"

        /**
         * Route values are compared with ==, so a route outside these constants and the web prefix
         * is reset to LOGIN by ScreenContent.
         */
        private const val LOGIN = "login"
        private const val ACCOUNTS = "accounts"
        private const val SETTINGS = "settings"
        private const val ABOUT = "about"
        private const val WEB_PREFIX = "web|"
    }
}

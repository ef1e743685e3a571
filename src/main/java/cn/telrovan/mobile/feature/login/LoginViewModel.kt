/*
 * Drives the login screen: probing a server, then either password login with an optional TOTP step
 * or a WeChat OAuth login that ends in an Odoo session. All screen data lives in one immutable
 * state object that is replaced through update, and network work runs in coroutines on a private
 * main-thread scope. probe stores the client that login and submitTotp reuse. startWechatLogin
 * stores pending OAuth info that the bus collector later hands to handleWechatCode. Every
 * successful path ends in finishLogin, which saves the account, marks it active and fires
 * onLoggedIn.
 */
package cn.telrovan.mobile.feature.login

import android.app.Activity
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import cn.telrovan.mobile.core.accounts.AccountStore
import cn.telrovan.mobile.core.accounts.OdooAccount
import cn.telrovan.mobile.core.common.Urls
import cn.telrovan.mobile.core.network.OdooApi
import cn.telrovan.mobile.core.network.OdooErrorKind
import cn.telrovan.mobile.core.network.OdooException
import cn.telrovan.mobile.core.network.SaasOAuthInfo
import cn.telrovan.mobile.core.network.SessionInfo
import cn.telrovan.mobile.core.network.TotpRequiredException
import com.tencent.mm.opensdk.modelbase.BaseResp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * 登录流程：探测服务器 -> 选择/输入数据库 -> 账号密码认证(-> 可选 TOTP)，或微信登录。
 * 认证成功后写入 [AccountStore]。
 */
class LoginViewModel(private val store: AccountStore) : ViewModel() {

    /**
     * Each change replaces the whole state with a copy, so Compose sees one new value per update;
     * ui always reads the latest copy.
     */
    private val uiState = mutableStateOf(LoginUiState())
    val ui: LoginUiState get() = uiState.value

    /**
     * SupervisorJob keeps one failed child, such as a login attempt, from cancelling the
     * long-running WeChat collector; the scope is cancelled only in onCleared.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /** 探测成功后的 client，登录时复用。 */
    private var api: OdooApi? = null

    /** 登录成功回调：参数为新激活账号 key。 */
    var onLoggedIn: ((String) -> Unit)? = null

    /** 微信登录进行中暂存：OAuth 探测结果 + 已规范化的服务器地址。 */
    private var pendingOAuthInfo: SaasOAuthInfo? = null

    /**
     * Set together with pendingOAuthInfo before WeChat is opened; handleWechatCode needs both, and
     * both are cleared on reset and after a successful login.
     */
    private var pendingServer: String? = null

    init {
        // 收集微信授权回调
        scope.launch {
            // Runs for the whole life of the view model; null values are skipped, and a response
            // is consumed before its error code is checked.
            WeChatAuthBus.INSTANCE.results.collect { resp ->
                if (resp == null) return@collect
                WeChatAuthBus.INSTANCE.consume()
                when (resp.errCode) {
                    // The returned state must equal the one the manager recorded when it started
                    // the request; any other state is rejected rather than exchanged.
                    BaseResp.ErrCode.ERR_OK -> if (resp.state == WeChatLoginManager.INSTANCE.lastState) {
                        handleWechatCode(resp.code)
                    } else {
                        wechatFail("微信授权状态校验失败，请重试")
                    }
                    BaseResp.ErrCode.ERR_AUTH_DENIED -> wechatFail("微信授权被拒绝")
                    BaseResp.ErrCode.ERR_USER_CANCEL -> wechatFail("已取消微信登录")
                    else -> wechatFail(if (resp.errStr.isNullOrBlank()) "微信登录失败" else resp.errStr)
                }
            }
        }
    }

    /**
     * Both fields must be non-blank: user "a" with an empty password gives null, so no Basic
     * header is used.
     */
    private fun basicCredentials(): String? =
        if (ui.basicUser.isNotBlank() && ui.basicPassword.isNotBlank()) "${ui.basicUser}:${ui.basicPassword}" else null

    /**
     * Editing the server marks the connection untested, drops the probed client and clears the error.
     */
    fun setServer(value: String) { api = null; update { it.copy(server = value, probed = false, error = null) } }
    /**
     * Unlike setServer, these setters leave api in place, so a probed client keeps the HTTP and
     * Basic settings it was built with until probe runs again.
     */
    fun setAllowHttp(value: Boolean) = update { it.copy(allowHttp = value) }
    fun setShowBasic(value: Boolean) = update { it.copy(showBasic = value) }
    fun setBasicUser(value: String) = update { it.copy(basicUser = value) }
    fun setBasicPassword(value: String) = update { it.copy(basicPassword = value) }
    fun setDatabase(value: String) = update { it.copy(database = value) }
    fun setLogin(value: String) = update { it.copy(login = value) }
    fun setPassword(value: String) = update { it.copy(password = value) }
    /**
     * Only hides the dialog; totpCsrf is kept.
     */
    fun dismissTotp() = update { it.copy(totpVisible = false, totpError = null) }

    /**
     * Read and write happen in one step on the calling thread; every coroutine here runs on the
     * main dispatcher.
     */
    fun update(transform: (LoginUiState) -> LoginUiState) {
        uiState.value = transform(uiState.value)
    }

    /** 重置登录状态，仅保留 allowHttp。 */
    fun resetForNewServer() {
        api = null
        pendingOAuthInfo = null
        pendingServer = null
        // A fresh default state, so the form, database list, TOTP data and errors are all cleared.
        uiState.value = LoginUiState(allowHttp = ui.allowHttp)
    }

    /** 探测服务器可达性并拉取数据库列表。 */
    fun probe() {
        if (ui.busy) return
        update { it.copy(probing = true, error = null, warning = null) }
        scope.launch {
            try {
                // Normalizing inside try sends malformed input to the catch branch as an error
                // message.
                val base = Urls.normalizeServer(ui.server, ui.allowHttp)
                if (base.scheme == "http") {
                    // Shown while the probe is running; the final update below sets the warning
                    // again.
                    update { it.copy(warning = "正在使用 HTTP 明文连接，仅建议在内网/本地使用") }
                }
                // No session id yet; the client carries only the current Basic credentials.
                val odoo = OdooApi.create(base.baseUrl, null, basicCredentials())
                val version = odoo.versionInfo()
                // Stored only after versionInfo succeeds, so an unreachable server leaves api null
                // and login stays blocked.
                api = odoo
                // 数据库列表有的关闭；关闭时不阻断，降级为手动输入
                val databases = runCatching { odoo.listDatabases() }.getOrDefault(emptyList())
                // A typed database is kept; otherwise it is filled only when exactly one exists,
                // e.g. ["prod"] gives "prod" while ["a","b"] or [] gives "". The HTTP warning
                // takes precedence over the empty-list warning.
                update {
                    it.copy(
                        database = if (it.database.isNotBlank()) it.database else databases.singleOrNull().orEmpty(),
                        databases = databases,
                        probing = false,
                        probed = true,
                        serverInfo = version,
                        warning = if (base.scheme == "http") {
                            "正在使用 HTTP 明文连接，仅建议在内网/本地使用"
                        } else if (databases.isEmpty()) {
                            "服务器未开放数据库列表，请手动填写数据库名"
                        } else {
                            null
                        },
                    )
                }
            } catch (e: Exception) {
                api = null
                update { it.copy(probing = false, probed = false, error = e.describe()) }
            }
        }
    }

    /** 账号密码登录。 */
    fun login() {
        if (ui.busy) return
        val odoo = api ?: run {
            update { it.copy(error = "请先测试连接") }
            return
        }
        if (ui.database.isBlank()) {
            update { it.copy(error = "请填写数据库名称") }
            return
        }
        // The login must be non-blank, but the password is only checked for emptiness, so a
        // password made of spaces is sent.
        if (ui.login.isBlank() || ui.password.isEmpty()) {
            update { it.copy(error = "请填写账号和密码") }
            return
        }
        update { it.copy(loggingIn = true, error = null) }
        scope.launch {
            try {
                // Form values are read when the coroutine runs, not when login was called.
                val session = odoo.authenticate(ui.database, ui.login, ui.password)
                finishLogin(odoo, session)
            } catch (e: TotpRequiredException) {
                // Listed before the general catch, so a TOTP challenge opens the code dialog and
                // keeps the CSRF token for submitTotp.
                update { it.copy(loggingIn = false, totpVisible = true, totpError = null, totpCsrf = e.csrfToken) }
            } catch (e: Exception) {
                update { it.copy(loggingIn = false, error = e.describe()) }
            }
        }
    }

    /** 提交两步验证码。 */
    fun submitTotp(code: String) {
        // Without a probed client this does nothing and shows no error.
        val odoo = api ?: return
        // Only the minimum length is checked; longer codes are sent unchanged.
        if (code.length < 6) {
            update { it.copy(totpError = "请输入 6 位验证码") }
            return
        }
        update { it.copy(loggingIn = true, totpError = null) }
        scope.launch {
            try {
                odoo.submitTotp(ui.totpCsrf, code)
                // The session is fetched after the code is accepted, because submitTotp's result
                // is not used.
                val session = odoo.sessionInfo()
                finishLogin(odoo, session)
            } catch (e: Exception) {
                // Errors go to totpError so the dialog stays open for another attempt.
                update { it.copy(loggingIn = false, totpError = e.describe()) }
            }
        }
    }

    /** 发起微信登录：经 OAuth 换取 Odoo 会话。 */
    fun startWechatLogin(activity: Activity) {
        if (ui.busy) return
        val serverInput = ui.server.trim()
        if (serverInput.isBlank()) {
            update { it.copy(error = "请先填写服务器地址") }
            return
        }
        update { it.copy(error = null, wechatLoading = true, wechatStage = "正在检查服务器…") }
        scope.launch {
            try {
                val base = Urls.normalizeServer(serverInput, ui.allowHttp)
                // Builds its own client from the trimmed input, so WeChat login works without
                // probe and does not touch api.
                val odoo = OdooApi.create(base.baseUrl, null, basicCredentials())
                if (ui.database.isNotBlank()) {
                    odoo.warmupDatabase(ui.database)
                }
                val info = try {
                    odoo.saasOAuthInfo()
                } catch (e: OdooException) {
                    // HTTP and SERVER errors mean the endpoint is treated as absent and discovery
                    // is tried; other kinds abort the login.
                    if (e.kind == OdooErrorKind.HTTP || e.kind == OdooErrorKind.SERVER) null else throw e
                }
                // Discovery is used when the first lookup returned null or a disabled result.
                val effective = if (info?.enabled == true) info else odoo.discoverOAuthInfo()
                if (effective == null) {
                    wechatFail("该 Odoo 未配置 auth.example OAuth 登录：请启用内置 auth_oauth 并添加 provider（scope=profile），或安装 app_saas")
                    return@launch
                }
                if (!effective.enabled) {
                    wechatFail(effective.reasonText())
                    return@launch
                }
                // Saved before WeChat opens, because the result arrives later through the bus
                // collector.
                pendingOAuthInfo = effective
                pendingServer = base.baseUrl
                when (val start = WeChatLoginManager.INSTANCE.start(activity)) {
                    WeChatStartResult.Started ->
                        // 等待微信回调经 WeChatAuthBus 返回授权结果
                        update { it.copy(wechatLoading = true, wechatStage = "请在微信中完成授权") }
                    WeChatStartResult.NotConfigured ->
                        wechatFail("APK 未配置微信 AppID（WECHAT_APP_ID）")
                    WeChatStartResult.NotInstalled ->
                        wechatFail("未安装微信，请先安装微信")
                    WeChatStartResult.Unsupported ->
                        wechatFail("微信版本过低，请升级微信")
                    is WeChatStartResult.Failed ->
                        wechatFail(start.message)
                }
            } catch (e: Exception) {
                wechatFail(e.describe())
            }
        }
    }

    /** 收到微信授权码后：换取 Odoo 会话并登录。 */
    private fun handleWechatCode(code: String?) {
        if (code.isNullOrBlank()) {
            wechatFail("微信未返回授权码")
            return
        }
        val info = pendingOAuthInfo
        val server = pendingServer
        if (info == null || server == null) {
            wechatFail("登录信息已失效，请重新点击微信登录")
            return
        }
        update { it.copy(error = null, wechatLoading = true, wechatStage = "正在登录 auth.example…") }
        scope.launch {
            try {
                // The exchange may name a different server than pendingServer; the client below
                // uses the one it returns.
                val exchange = WeChatLoginRepository().login(
                    server,
                    basicCredentials(),
                    info,
                    code,
                )
                update { it.copy(wechatStage = "正在建立 Odoo 会话…") }
                val odoo = OdooApi.create(exchange.server, exchange.sessionId, basicCredentials())
                // The exchange's session id is passed on so it can be stored in place of the one
                // in the session info.
                finishLogin(odoo, exchange.session, fallbackSessionId = exchange.sessionId)
            } catch (e: Exception) {
                wechatFail(e.wechatError())
            }
        }
    }

    private fun Exception.wechatError(): String = when (this) {
        is WeChatLoginException -> message ?: "微信登录失败"
        is OdooException -> describe()
        else -> message ?: "微信登录失败"
    }

    /**
     * Also clears the stage text and loading flag, so the WeChat button becomes usable again.
     */
    private fun wechatFail(message: String) {
        update { it.copy(error = message, wechatLoading = false, wechatStage = null) }
    }

    /** 登录成功后的统一收尾：持久化账号（含会话）并通知 onLoggedIn。 */
    private fun finishLogin(odoo: OdooApi, session: SessionInfo, fallbackSessionId: String? = null) {
        val origin = odoo.getOrigin()
        // The account key comes from the session and the client's origin; setActive below uses the
        // same key.
        val key = session.accountName(origin)
        val account = OdooAccount(
            key,
            Urls.normalizeServer(odoo.getBaseUrl()).baseUrl,
            origin,
            session.database.ifBlank { ui.database },
            session.uid,
            session.username.ifBlank { ui.login },
            session.displayName.ifBlank { ui.login },
            session.avatarUrl,
            true,
            session.serverVersion,
            basicCredentials() != null,
        )
        // A non-blank fallback id wins; with null or "" the session's own id is stored.
        store.upsert(account, fallbackSessionId?.takeIf { it.isNotBlank() } ?: session.sessionId, basicCredentials())
        // Runs after upsert so the key already exists in the store.
        store.setActive(key)
        pendingOAuthInfo = null
        pendingServer = null
        // Clears only the progress flags; the form inputs stay as entered.
        uiState.value = ui.copy(loggingIn = false, wechatLoading = false, wechatStage = null)
        // Called last, after the account is stored and active.
        onLoggedIn?.invoke(key)
    }

    public override fun onCleared() {
        // Also stops the WeChat collector started in init.
        scope.cancel()
    }

    /**
     * AUTH and unlisted kinds show the server's message as is; non-Odoo exceptions without a
     * message show a generic failure text.
     */
    private fun Exception.describe(): String = when (this) {
        is OdooException -> when (kind) {
            OdooErrorKind.AUTH -> message
            OdooErrorKind.TIMEOUT -> "连接超时，请检查网络或服务器地址"
            OdooErrorKind.DNS -> "找不到服务器：${this.message}"
            OdooErrorKind.TLS -> "证书校验失败：${this.message}"
            OdooErrorKind.NETWORK -> "网络不可达：${this.message}"
            OdooErrorKind.DATABASE -> "数据库不可用：${this.message}"
            OdooErrorKind.SESSION_EXPIRED -> "会话已过期，请重新登录"
            OdooErrorKind.HTTP, OdooErrorKind.SERVER -> "服务器错误：${this.message}"
            else -> message
        }
        else -> message ?: "操作失败"
    }
}

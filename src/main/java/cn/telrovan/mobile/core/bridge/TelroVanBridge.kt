/*
 * Implements the JavaScript-facing bridge object. A page calls execute with an "alias.method"
 * action, a JSON argument string and a callback id, and the bridge answers later through a
 * JsCallback. That callback runs a script on the WebView's UI queue and passes it the callback id
 * and a {success, data} object. Before a call reaches a PluginMethod, it must pass these checks in
 * order: the action's shape, a trusted page origin, lookup in the registry, and argument parsing.
 * On the main dispatcher it must then pass permission and logged-in account checks. list_plugins
 * applies the same origin check and also publishes a diagnostic snapshot to the page.
 */
package cn.telrovan.mobile.core.bridge

import android.net.Uri
import android.webkit.JavascriptInterface
import android.webkit.WebView
import cn.telrovan.mobile.core.common.AppInfo
import cn.telrovan.mobile.core.common.AppLog
import cn.telrovan.mobile.core.common.Urls
import cn.telrovan.mobile.core.network.OdooException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

/**
 * `window.telrovan` 原生桥注入对象。
 *
 * action 形如 `<别名>.<方法>`，经注册表分发到对应的 [PluginMethod]。
 */
class TelroVanBridge(
    private val webView: WebView,
    private val registry: BridgeRegistry,
    internal val host: PluginHost,
    private val scope: CoroutineScope,
    private val baseUrlProvider: () -> String?,
    internal val accountProvider: () -> BridgeAccountContext?,
    private val callbackTarget: String = AppInfo.CALLBACK_TARGET,
    // 当前 WebView 页面 URL，用于来源校验
    private val urlProvider: () -> String? = { null },
    // 可信源基址集合，默认只含当前基址
    private val trustedBasesProvider: () -> Collection<String> = { baseUrlProvider()?.let { listOf(it) }.orEmpty() }
) {

    /** 当前页面 URL；取值异常时为 null。 */
    private fun currentUrl(): String? = runCatching { urlProvider() }.getOrNull()

    // Answers the question for the page that is currently loaded, using only urlProvider's value.
    // It ignores the bridge's own arguments.
    private fun isTrustedOrigin(): Boolean {
        val url = currentUrl()
        // 无 URL、about: 与 data: 页面不视为可信
        if (url == null || url.startsWith("about:") || url.startsWith("data:")) return false
        // Adding a String to the Collection appends the current base as one more element. A null
        // base becomes an empty string, and the isNotBlank filter below drops it. If any provider
        // throws, the list is empty and only the loopback check can still succeed.
        val sources = runCatching { trustedBasesProvider() + baseUrlProvider().orEmpty() }
            .getOrDefault(emptyList())
        if (sources.isNotEmpty() && sources.any { it.isNotBlank() && Urls.belongsTo(it, url) }) return true
        // 本机与模拟器宿主地址（10.0.2.2）放行
        val urlHost = runCatching { Uri.parse(url).host }.getOrNull()
        // These are exact host matches, so every port on these hosts is accepted.
        return urlHost == "localhost" || urlHost == "127.0.0.1" || urlHost == "10.0.2.2"
    }

    /** 把桥来源诊断信息写到 window.__telrovanBridgeDiag */
    private fun publishBridgeDiag(trusted: Boolean, pluginCount: Int) {
        try {
            val diag = JSONObject()
                .put("trusted", trusted)
                .put("count", pluginCount)
                .put("base", baseUrlProvider())
                .put("bases", JSONArray(trustedBasesProvider()))
                .put("url", currentUrl().orEmpty())
                .put("callback", callbackTarget)
            // Quoting turns the JSON into a JavaScript string literal. The page therefore reads a
            // string, not an object, and must parse it itself.
            val script = "window.__telrovanBridgeDiag=${JSONObject.quote(diag.toString())};"
            webView.post {
                webView.evaluateJavascript(script, null)
            }
        } catch (e: Exception) {
        }
    }

    /** action 可为 "pkg.method" 或 "base.domain.method"（base 用完整 method 名） */
    @JavascriptInterface
    fun execute(action: String, argsJson: String?, callbackId: String?) {
        val callback = JsCallback(webView, callbackTarget, callbackId)
        try {
            // The action is split at the first dot only. For "base.domain.method", the alias is
            // "base" and the method name is "domain.method". ".x" gives dot 0 and "x." gives a dot
            // at the end, and both are rejected.
            val dot = action.indexOf('.')
            if (dot <= 0 || dot == action.length - 1) {
                callback.failure("action 格式应为 别名.方法", "invalid_action")
                return
            }
            val alias = action.substring(0, dot)
            val methodName = action.substring(dot + 1)

            // 所有别名一律要求可信源
            if (!isTrustedOrigin()) {
                callback.failure("来源不受信任", "untrusted_origin")
                return
            }

            val pluginMethod = registry.method(alias, methodName)
            if (pluginMethod == null) {
                callback.failure("未知方法: $action", "unknown_method")
                return
            }
            // Arguments are parsed before the coroutine starts, so malformed JSON is reported
            // synchronously as invalid_args.
            val args = try {
                WebPluginArgs.parse(argsJson)
            } catch (e: Exception) {
                callback.failure(e.message ?: "参数解析失败", "invalid_args")
                return
            }

            // Main.immediate runs the body without re-dispatching when the caller is already on
            // the main thread. Permission prompts, the account lookup and the handler all start
            // there.
            scope.launch(Dispatchers.Main.immediate) {
                try {
                    if (pluginMethod.permissions.isNotEmpty()) {
                        val granted = host.requestPermissions(pluginMethod.permissions)
                        if (!granted) {
                            callback.failure("缺少权限: ${pluginMethod.permissions.joinToString()}", "permission_denied")
                            return@launch
                        }
                    }
                    // The account is read after permissions are granted, so it reflects the state
                    // at that moment rather than when execute was called.
                    val ctx = accountProvider()
                    if (ctx == null) {
                        callback.failure("账号未登录", "no_account")
                        return@launch
                    }
                    val call = PluginCall(
                        /* args = */ args,
                        /* callback = */ callback,
                        /* host = */ host,
                        /* activity = */ host.activity!!,
                        /* account = */ ctx.account,
                        /* secrets = */ ctx.secrets,
                        /* api = */ ctx.api
                    )
                    // The handler suspends. Its return value or its exception decides the single
                    // reply sent below.
                    val result = pluginMethod.handler(call)
                    // NoResult：由方法自行回调，这里不再回调。
                    if (result === NoResult.INSTANCE) return@launch
                    // VOID methods always report true, whatever the handler returned.
                    if (pluginMethod.type == MethodType.VOID) {
                        callback.success(true)
                    } else {
                        callback.success(result)
                    }
                } catch (e: OdooException) {
                    AppLog.w("插件 $action 失败: ${e.message}")
                    // The failure code is the exception kind's name in lowercase.
                    callback.failure(e.message.orEmpty(), e.kind.name.lowercase())
                } catch (e: SecurityException) {
                    callback.failure(e.message ?: "权限不足", "permission_denied")
                } catch (e: Throwable) {
                    AppLog.e("插件 $action 异常", e)
                    callback.failure(e.message ?: "执行失败", "error")
                }
            }
        } catch (e: Throwable) {
            AppLog.e("execute 异常", e)
            callback.failure(e.message ?: "执行失败", "error")
        }
    }

    @JavascriptInterface
    fun list_plugins(): String {
        // Declared outside the try so the catch block can report whether the origin check had
        // already passed.
        var trusted = false
        return try {
            trusted = isTrustedOrigin()
            if (!trusted) {
                publishBridgeDiag(false, -1)
                AppLog.w("list_plugins 被非受信来源调用: base=${baseUrlProvider()} url=${currentUrl()}")
                "[]"
            } else {
                val json = registry.listPluginsJson()
                val count = runCatching { JSONArray(json).length() }.getOrDefault(0)
                publishBridgeDiag(true, count)
                json
            }
        } catch (e: Exception) {
            // Diagnostic counts of -1 mean untrusted and -2 mean an error. Zero or more is the
            // real number of plugins.
            publishBridgeDiag(trusted, -2)
            AppLog.e("list_plugins 失败", e)
            "[]"
        }
    }

    private class JsCallback(
        private val webView: WebView,
        private val target: String,
        private val callbackId: String?
    ) : PluginCallback {
        private fun send(success: Boolean, data: Any?) {
            // Without a callback id nothing is sent, so the page receives neither success nor
            // failure.
            if (callbackId.isNullOrBlank()) return
            val payload = JSONObject().apply {
                put("success", success)
                put("data", data ?: JSONObject.NULL)
            }
            // The target expression is evaluated inside try. If the target is missing or is not a
            // function, the reply is silently dropped and only a console error can appear.
            val script = "(function(){try{var t=$target;" +
                "if(typeof t==='function'){t(${JSONObject.quote(callbackId)},$payload);}" +
                "}catch(e){console.error(e);}})();"
            webView.post { webView.evaluateJavascript(script, null) }
        }

        override fun success(data: Any?) = send(true, data)

        override fun failure(message: String, code: String?) {
            // The failure payload is {error, code}. The code is left out when it is blank, and the
            // whole object becomes data with success set to false.
            val err = JSONObject().put("error", message)
            if (!code.isNullOrBlank()) err.put("code", code)
            send(false, err)
        }
    }
}

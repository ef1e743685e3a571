/*
 * Turns a WeChat authorization code into a logged-in session on the client Odoo server by running
 * an OAuth authorization-code flow through the passport server. login is the only public entry
 * point. It creates one passport OdooHttp and reuses it for the mobile_auth, authorize, confirm
 * and token calls, so the login state from the first call applies to the later ones. Two private
 * helpers turn relative redirect Locations into absolute URLs, resolving them against either the
 * passport base URL or the configured redirect URI. Every failure reaches the caller as a
 * WeChatLoginException with a user-facing message.
 */
package cn.telrovan.mobile.feature.login

import android.net.Uri
import cn.telrovan.mobile.core.network.OdooApi
import cn.telrovan.mobile.core.network.OdooException
import cn.telrovan.mobile.core.network.OdooHttp
import cn.telrovan.mobile.core.network.SaasOAuthInfo
import org.json.JSONObject
import java.net.URI

/**
 * 微信登录：
 * 1. 调通行证的 /app_social_login_wx/mobile_auth，用微信 code 换取通行证登录态；
 * 2. 用同一连接请求授权地址，如跳到 /oauth/code_authorize 则带 accept=1 确认，最终应跳到客户端的 /auth_oauth/signin；
 * 3. 用授权码向通行证 /oauth/token 换 token，再带 token 与 state 访问客户端 Odoo 建立会话。
 */
class WeChatLoginRepository(
    private val passportBaseUrl: String = WeChatConfig.INSTANCE.passportBaseUrl,
) {
    private fun absoluteClientUrl(location: String, info: SaasOAuthInfo): String =
        if (location.startsWith("http://") || location.startsWith("https://")) location
        else {
            val redirect = URI(info.redirectUri)
            "${redirect.scheme}://${redirect.rawAuthority}${if (location.startsWith("/")) location else "/$location"}"
        }

    /**
     * Trimming trailing slashes from the base and leading slashes from the location leaves exactly
     * one slash between them, e.g. base ending "/" plus "/oauth/x" gives base + "/oauth/x".
     */
    private fun absolutePassportUrl(location: String): String =
        if (location.startsWith("http://") || location.startsWith("https://")) location
        else "${passportBaseUrl.trimEnd('/')}/${location.trimStart('/')}"

    /** 将 URL 中的 scope 参数替换为 scope=profile，解析失败时原样返回。 */
    private fun withProfileScope(url: String): String {
        if (url.isBlank()) return url
        return try {
            val parsed = Uri.parse(url)
            // Re-appending each non-scope name through getQueryParameter keeps only the first
            // value of a repeated name, and scope is always appended last.
            val builder = parsed.buildUpon().clearQuery()
            parsed.queryParameterNames.filter { it != "scope" }.forEach { name ->
                parsed.getQueryParameter(name)?.let { builder.appendQueryParameter(name, it) }
            }
            builder.appendQueryParameter("scope", "profile").build().toString()
        } catch (_: Exception) { url }
    }

    suspend fun login(serverUrl: String, basicCredentials: String?, info: SaasOAuthInfo, code: String): WeChatLoginSession {
        // All validation happens before any network call, and a disabled or URL-less config
        // reports the info's own reason text.
        if (!info.enabled || info.authUrl.isBlank()) throw WeChatLoginException(info.reasonText())
        if (info.clientId.isBlank() || info.redirectUri.isBlank()) {
            throw WeChatLoginException("服务器未配置有效的 OAuth client_id / redirect_uri")
        }

        val passport = OdooHttp(passportBaseUrl, null, null)

        // 1. 微信 code 换通行证登录态
        val mobileAuth = try {
            passport.postForm(
                "/app_social_login_wx/mobile_auth",
                mapOf("code" to code, "client_id" to info.clientId, "redirect_uri" to info.redirectUri),
            )
        } catch (exc: OdooException) {
            // An HTTP-kind failure is treated as the endpoint missing on the server; every other
            // kind is reported as a connection failure carrying the exception message.
            if (exc.kind.name == "HTTP") {
                throw WeChatLoginException("服务端未启用微信移动登录接口，请升级 app_social_login_wx")
            }
            throw WeChatLoginException("连接 passport.example 失败：${exc.message}")
        }
        // A non-JSON body and a body without ok=true both abort; known error codes map to fixed
        // messages, and unknown ones fall back to detail, then error, then generic text.
        val authJson = runCatching { JSONObject(mobileAuth) }.getOrNull()
            ?: throw WeChatLoginException("通行证返回格式异常")
        if (!authJson.optBoolean("ok", false)) {
            val error = authJson.optString("error")
            val detail = authJson.optString("detail")
            throw WeChatLoginException(
                when (error) {
                    "mobile_wechat_not_configured" -> "服务端未配置微信移动应用 AppID/AppSecret"
                    "wechat_exchange_failed" -> "微信授权已失效，请重新点击微信登录"
                    "odoo_login_failed" -> "通行证登录失败${if (detail.isNotBlank()) "：$detail" else ""}"
                    "mfa_required" -> "该 passport.example 账号已开启两步验证，请先在网页端完成验证"
                    else -> detail.ifBlank { error.ifBlank { "通行证登录失败" } }
                },
            )
        }

        // 2. 发起 OAuth 授权
        val auth = passport.getNoRedirect(withProfileScope(info.authUrl))
        var codeLocation = auth.location
            ?: throw WeChatLoginException("通行证未返回授权跳转")
        // A redirect to the login page means the passport did not see the login state from step 1.
        if (codeLocation.contains("/web/login")) {
            throw WeChatLoginException("passport.example 会话建立失败，请重试")
        }
        // 落到授权确认页时，带 accept=1 确认授权
        if (!codeLocation.contains("/auth_oauth/signin") && codeLocation.contains("/oauth/code_authorize")) {
            // accept=1 is joined with an ampersand onto the confirmation URL's existing query, and
            // only one confirmation round is tried.
            val confirm = passport.getNoRedirect("${absolutePassportUrl(codeLocation)}&accept=1")
            codeLocation = confirm.location ?: throw WeChatLoginException("通行证授权确认失败")
        }
        if (!codeLocation.contains("/auth_oauth/signin")) {
            throw WeChatLoginException("通行证授权未完成")
        }

        // 3. 从客户端回调地址取授权码与 state
        val returnToClient = absoluteClientUrl(codeLocation, info)
        // The code and state are read from the callback rather than followed, so the token
        // exchange happens here and the client server never sees the code.
        val callback = Uri.parse(returnToClient)
        val oauthCode = callback.getQueryParameter("code")
            ?: throw WeChatLoginException("通行证未返回授权码")
        val oauthState = callback.getQueryParameter("state")
            ?: throw WeChatLoginException("通行证未返回 OAuth state")

        // 4. 用授权码换取 token
        val tokenResponse = try {
            passport.postForm(
                "/oauth/token",
                mapOf("grant_type" to "authorization_code", "client_id" to info.clientId, "code" to oauthCode),
            )
        } catch (exc: OdooException) {
            throw WeChatLoginException("通行证换取令牌失败：${exc.message}")
        }
        // An unparseable body, a missing access_token or a blank one all raise the same error,
        // with error_description appended when present.
        val tokenJson = runCatching { JSONObject(tokenResponse) }.getOrNull()
        val accessToken = tokenJson?.optString("access_token").orEmpty()
        if (accessToken.isBlank()) {
            val errDesc = tokenJson?.optString("error_description").orEmpty()
            throw WeChatLoginException("通行证换取令牌失败${if (errDesc.isNotBlank()) "：$errDesc" else ""}")
        }

        // 5. 用 token 落地访问客户端 Odoo，回放原 state
        val callbackBase = returnToClient.substringBefore("?").substringBefore("#")
        // Query and fragment are stripped, access_token takes the place of code, and the original
        // state is replayed, with both values URI-encoded.
        val finalUrl = "$callbackBase?access_token=${Uri.encode(accessToken)}&state=${Uri.encode(oauthState)}"
        // The response body is ignored; success is judged only by the session_id cookie this
        // client holds afterwards.
        val http = OdooHttp(serverUrl, null, basicCredentials)
        http.getAbsolute(finalUrl)

        val sessionId = http.cookie("session_id")
            ?: throw WeChatLoginException("客户端 Odoo 未建立会话。请确认已启用内置 auth_oauth 并配置 passport.example provider（scope=profile）")
        // The cookie's session id plus the basic credentials open an OdooApi whose session info
        // goes into the returned session.
        val sessionInfo = OdooApi.create(serverUrl, sessionId, basicCredentials).sessionInfo()

        return WeChatLoginSession(serverUrl, sessionId, sessionInfo)
    }
}

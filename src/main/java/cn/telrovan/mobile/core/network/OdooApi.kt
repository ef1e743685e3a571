/*
 * Wraps an Odoo server's web endpoints for the app, turning JSON-RPC and HTML replies into
 * SessionInfo, ServerInfo, SaasOAuthInfo and plain lists, and mapping failures onto OdooException
 * kinds. Every request goes through the one OdooHttp instance, which also exposes the session_id
 * cookie. Login is a chain: authenticate either returns a session or throws TotpRequiredException
 * carrying a CSRF token from fetchTotpCsrf. After that, submitTotp posts the code and sessionInfo
 * reads the resulting session. Record access goes through callKw, which nameSearch and
 * uploadAttachment build on.
 */
package cn.telrovan.mobile.core.network

import android.net.Uri
import cn.telrovan.mobile.core.common.AppInfo
import cn.telrovan.mobile.core.common.Urls
import org.json.JSONArray
import org.json.JSONObject
import java.net.URLEncoder

class OdooApi(private val http: OdooHttp) {

    /**
     * Requests the login page with the database selected in the query, URL-encoded so names with
     * spaces or symbols survive; the reply and any failure are discarded, and a blank name skips
     * the request.
     */
    suspend fun warmupDatabase(db: String) {
        if (db.isBlank()) return
        val encoded = URLEncoder.encode(db, "UTF-8")
        runCatching { http.getText("/web/login?db=$encoded") }
    }

    suspend fun authenticate(db: String?, login: String?, password: String?): SessionInfo {
        val params = JSONObject()
        params.put("db", db)
        params.put("login", login)
        params.put("password", password)
        params.put("context", JSONObject())

        // A JSON-RPC error is first normalized; if that yields the two-factor message, the caller
        // gets TotpRequiredException with a fresh CSRF token instead of the error.
        val result = try {
            http.postJsonRpc("/web/session/authenticate", params)
        } catch (e: OdooException) {
            val normalized = e.normalizeLoginError()
            if (normalized.message == "需要两步验证") {
                throw TotpRequiredException(fetchTotpCsrf())
            }
            throw normalized
        }
        // A null, JSON null or false result counts as rejected credentials, not as a protocol
        // fault.
        if (result == null || result == JSONObject.NULL || result == false) {
            throw OdooException(OdooErrorKind.AUTH, "用户名或密码错误")
        }
        val obj = result as? JSONObject
            ?: throw OdooException(OdooErrorKind.PROTOCOL, "登录响应格式异常")

        // Only "totp": true triggers the second factor; false or an absent key does not.
        if (obj.optBoolean("totp", false)) {
            throw TotpRequiredException(fetchTotpCsrf())
        }

        // The id comes from the body when present, else from the cookie; a blank one is passed on
        // as null so parseSession tries the cookie again.
        val sessionId = obj.optString("session_id").ifBlank {
            http.cookie("session_id").orEmpty()
        }
        val uid = obj.optInt("uid", 0)
        // No uid in the response means a second factor is still pending.
        if (uid <= 0) {
            throw TotpRequiredException(fetchTotpCsrf())
        }
        return parseSession(obj, sessionId.takeIf { it.isNotBlank() })
    }

    /**
     * Scrapes the TOTP page for the csrf_token input; returns null when the page can't be fetched
     * or holds no token.
     */
    suspend fun fetchTotpCsrf(): String? {
        val html = try {
            http.getText("/web/login/totp")
        } catch (e: Exception) {
            return null
        }
        // The two patterns cover both attribute orders, name before value and value before name.
        return Regex("""name=["']csrf_token["'][^>]*value=["']([^"']+)""").find(html)?.groupValues?.getOrNull(1)
            ?: Regex("""value=["']([^"']+)["'][^>]*name=["']csrf_token""").find(html)?.groupValues?.getOrNull(1)
    }

    suspend fun submitTotp(csrf: String?, totp: String) {
        try {
            val body = http.postForm(
                "/web/login/totp",
                buildMap {
                    put("totp_token", totp)
                    // The token is added only when non-blank, so the form still posts when
                    // fetchTotpCsrf found none.
                    if (!csrf.isNullOrBlank()) put("csrf_token", csrf)
                },
            )
            // If the reply still holds the TOTP form, the server showed the page again, so the
            // code was rejected.
            if (body.contains("totp_token") || body.contains("/web/login/totp")) {
                throw OdooException(OdooErrorKind.AUTH, "验证码错误或已过期，请重试")
            }
        } catch (e: OdooException) {
            if (e.kind == OdooErrorKind.AUTH) throw e
            throw OdooException(OdooErrorKind.AUTH, "验证码校验失败，请重试", e.detail, e)
        }
    }

    suspend fun sessionInfo(): SessionInfo {
        val result = http.postJsonRpc("/web/session/get_session_info", JSONObject())
        // A non-object reply and a uid of zero or less are both reported as SESSION_EXPIRED.
        val obj = result as? JSONObject
            ?: throw OdooException(OdooErrorKind.SESSION_EXPIRED, "会话已过期")
        val uid = obj.optInt("uid", 0)
        if (uid <= 0) throw OdooException(OdooErrorKind.SESSION_EXPIRED, "会话已过期")
        return parseSession(obj, http.cookie("session_id"))
    }

    suspend fun versionInfo(): ServerInfo {
        val result = http.postJsonRpc("/web/webclient/version_info", JSONObject())
        val obj = result as? JSONObject
            ?: throw OdooException(OdooErrorKind.PROTOCOL, "版本信息为空")
        val version = obj.optString("server_version", obj.optString("server_serie"))
        // The major number is the text before the first dot: "17.0+e" gives 17, while "saas~17.1"
        // gives "saas~17", which fails to parse and becomes 0, as does a missing version.
        val major = version.substringBefore('.').toIntOrNull() ?: 0
        return ServerInfo(
            version = version,
            major = major,
            edition = obj.optString("server_version_info_edition").takeIf { it.isNotBlank() },
            protocol = obj.optInt("protocol_version", 0).takeIf { it > 0 },
        )
    }

    /**
     * Posts one ORM call; model and method appear both in the URL path and in the body, and the
     * raw result is returned uncast for callers to interpret.
     */
    suspend fun callKw(
        model: String,
        method: String,
        args: JSONArray = JSONArray(),
        kwargs: JSONObject = JSONObject(),
    ): Any? {
        val params = JSONObject()
        params.put("model", model)
        params.put("method", method)
        params.put("args", args)
        params.put("kwargs", kwargs)
        return http.postJsonRpc("/web/dataset/call_kw/$model/$method", params)
    }

    suspend fun nameSearch(model: String, name: String, args: JSONArray?): List<Pair<Int, String>> {
        // Positional args are the search text and a domain, an empty array when none is given,
        // with at most 20 matches asked for.
        val argsArr = JSONArray().apply {
            put(name)
            put(args ?: JSONArray())
        }
        val kwargs = JSONObject().apply { put("limit", 20) }
        val result = callKw(model, "name_search", argsArr, kwargs) as? JSONArray ?: return emptyList()
        // Each reply entry is an [id, label] pair; non-array entries and ids of zero or less are
        // dropped, so [[7,"A"],[0,"B"]] yields only (7, "A").
        return (0 until result.length()).mapNotNull { i ->
            val pair = result.optJSONArray(i) ?: return@mapNotNull null
            val id = pair.optInt(0, 0)
            if (id <= 0) null else Pair(id, pair.optString(1))
        }
    }

    suspend fun uploadAttachment(name: String, mimetype: String, datas: String): Int? {
        val record = JSONObject().apply {
            put("name", name)
            put("mimetype", mimetype)
            put("datas", datas)
        }
        val result = callKw(
            "ir.attachment",
            "create",
            JSONArray().apply { put(record) },
        )
        // The new record id is returned when the server answers with a number, else null.
        return (result as? Number)?.toInt()
    }

    suspend fun logout() {
        // Errors are swallowed so logout does not throw when the server is unreachable or the
        // session is already gone.
        try {
            http.postJsonRpc("/web/session/logout", JSONObject())
        } catch (e: Exception) {
        }
    }

    fun getOrigin(): String = http.server.origin

    fun getBaseUrl(): String = http.server.baseUrl

    /**
     * Appends path as a hash fragment to the web entry URL: "action=5" becomes base + "#action=5",
     * a path already starting with "#" is kept, and a blank path returns the base alone.
     */
    fun webUrl(path: String = ""): String {
        val base = Urls.webEntry(getBaseUrl())
        if (path.isBlank()) return base
        val anchor = if (path.startsWith("#")) path else "#$path"
        return "$base$anchor"
    }

    /**
     * Reads the public login page for an OAuth authorize link; returns null if the page fails, no
     * link is found, or client_id, redirect_uri or state is missing.
     */
    suspend fun discoverOAuthInfo(): SaasOAuthInfo? {
        val html = try {
            http.getText("/web/login")
        } catch (e: Exception) {
            return null
        }
        // Links come from HTML attributes, so "&amp;" is turned back into "&" before the query is
        // parsed.
        val candidates = Regex("""href=["']([^"']+)["']""").findAll(html)
            .map { it.groupValues[1].replace("&amp;", "&") }
            .filter { it.contains("oauth/authorize", ignoreCase = true) }
            .toList()
        // Prefer the authorize link of the app's own provider, else take the first one found.
        val rawUrl = candidates.firstOrNull { it.contains("auth-provider.example", ignoreCase = true) }
            ?: candidates.firstOrNull()
            ?: return null
        // Relative links are resolved against the server origin: "/auth" and "auth" both become
        // origin + "/auth".
        val authUrl = when {
            rawUrl.startsWith("http://") || rawUrl.startsWith("https://") -> rawUrl
            rawUrl.startsWith("/") -> "${http.server.origin}$rawUrl"
            else -> "${http.server.origin}/$rawUrl"
        }
        val uri = Uri.parse(authUrl)
        val clientId = uri.getQueryParameter("client_id").orEmpty()
        val redirectUri = uri.getQueryParameter("redirect_uri").orEmpty()
        val state = uri.getQueryParameter("state").orEmpty()
        if (clientId.isBlank() || redirectUri.isBlank() || state.isBlank()) return null
        // The query is rebuilt with each parameter except scope copied in order, only its first
        // value kept, then scope forced to profile; getQueryParameter decodes and
        // appendQueryParameter re-encodes each value.
        val appAuthUrl = uri.buildUpon()
            .clearQuery()
            .apply {
                uri.queryParameterNames.filter { it != "scope" }.forEach { name ->
                    uri.getQueryParameter(name)?.let { appendQueryParameter(name, it) }
                }
                appendQueryParameter("scope", "profile")
            }
            .build()
            .toString()
        return SaasOAuthInfo(
            enabled = true,
            reason = null,
            providerName = "Odoo auth_oauth",
            clientId = clientId,
            redirectUri = redirectUri,
            scope = "profile",
            state = state,
            authUrl = appAuthUrl,
            responseType = uri.getQueryParameter("response_type") ?: "token",
        )
    }

    /**
     * An HTTP error whose message mentions 404 is taken as the endpoint being absent and gives
     * null; other errors propagate, and a non-object reply also gives null.
     */
    suspend fun saasOAuthInfo(): SaasOAuthInfo? {
        val result = try {
            http.postJsonRpc("/app_saas/oauth_info", JSONObject())
        } catch (e: OdooException) {
            if (e.kind == OdooErrorKind.HTTP && e.message.orEmpty().contains("404")) return null
            throw e
        }
        val obj = result as? JSONObject ?: return null
        return SaasOAuthInfo(
            enabled = obj.optBoolean("enabled", false),
            reason = obj.optString("reason").takeIf { it.isNotBlank() },
            providerName = obj.optString("provider_name"),
            clientId = obj.optString("client_id"),
            redirectUri = obj.optString("redirect_uri"),
            scope = obj.optString("scope"),
            state = obj.optString("state"),
            authUrl = obj.optString("auth_url"),
            responseType = obj.optString("response_type"),
        )
    }

    suspend fun listDatabases(): List<String> {
        val result = http.postJsonRpc("/web/database/list", JSONObject())
        val arr = result as? JSONArray ?: return emptyList()
        // A non-array reply becomes an empty list, and blank names are dropped.
        return (0 until arr.length()).mapNotNull { i -> arr.optString(i).takeIf { it.isNotBlank() } }
    }

    /**
     * Accepts either db or database and either username or login keys, uses the login as display
     * name when name is blank, and takes session_id from the cookie when the given value is null
     * or blank; a uid of zero or less is rejected as AUTH.
     */
    private fun parseSession(obj: JSONObject, cookie: String?): SessionInfo {
        val uid = obj.optInt("uid", 0)
        if (uid <= 0) throw OdooException(OdooErrorKind.AUTH, "账号信息无效")
        val db = obj.optString("db").ifBlank { obj.optString("database") }
        val login = obj.optString("username").ifBlank { obj.optString("login") }
        val name = obj.optString("name").ifBlank { login }
        val sessionId = cookie?.takeIf { it.isNotBlank() } ?: http.cookie("session_id").orEmpty()
        val partnerId = obj.optInt("partner_id", 0).takeIf { it > 0 }
        return SessionInfo(
            sessionId = sessionId,
            uid = uid,
            database = db,
            username = login,
            displayName = name,
            partnerId = partnerId,
            companyName = null,
            avatarUrl = "${getOrigin()}/web/image/res.users/$uid/avatar_128".takeIf { uid > 0 },
            serverVersion = obj.optString("server_version").takeIf { it.isNotBlank() },
        )
    }

    companion object {
        /**
         * OdooHttp takes the server, then the credentials, then the session id, unlike this
         * method's order.
         */
        fun create(server: String, sessionId: String?, basicCredentials: String? = null): OdooApi =
            OdooApi(OdooHttp(server, basicCredentials, sessionId))

        fun userAgent(): String = AppInfo.UA_SUFFIX

        /**
         * Checks run in order on the lowercased message plus detail, so a text naming both totp
         * and database becomes the two-factor error; the credentials mapping applies only to
         * SERVER errors, and anything unmatched is returned unchanged.
         */
        private fun OdooException.normalizeLoginError(): OdooException {
            val text = (message + " " + (detail ?: "")).lowercase()
            return when {
                text.contains("totp") || text.contains("two-factor") || text.contains("two factor") ->
                    OdooException(OdooErrorKind.AUTH, "需要两步验证", detail)
                text.contains("database") && (text.contains("not found") || text.contains("不存在")) ->
                    OdooException(OdooErrorKind.DATABASE, "数据库不存在或不可访问", detail)
                kind == OdooErrorKind.SERVER && (
                    text.contains("access denied") || text.contains("accesserror") || text.contains("credentials")
                    ) -> OdooException(OdooErrorKind.AUTH, "用户名或密码错误", detail)
                else -> this
            }
        }
    }
}

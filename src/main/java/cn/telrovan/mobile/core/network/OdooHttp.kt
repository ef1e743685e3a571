/*
 * Sends HTTP and JSON-RPC requests to one server address, turning transport failures and error
 * replies into OdooException values. Every request starts in newRequest, which rewrites ws/wss
 * URLs and adds the default headers. perform runs the call on the IO dispatcher and maps
 * exceptions, execute adds the status-code check, and the public get/post helpers sit on top of
 * execute or perform. postJsonRpc wraps the params in an envelope and passes any error object to
 * toException. Response cookies are kept in memory by host and port, and both clients share them.
 */
package cn.telrovan.mobile.core.network

import android.util.Base64
import cn.telrovan.mobile.core.common.AppInfo
import cn.telrovan.mobile.core.common.AppLog
import cn.telrovan.mobile.core.common.Urls
import java.io.IOException
import java.util.UUID
import org.json.JSONObject
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * OkHttp + JSON-RPC 信封 + 网页端 session_id Cookie。
 */
class OdooHttp(
    serverUrl: String,
    private val basicCredentials: String?,
    private val sessionId: String? = null,
) {
    /**
     * Raw outcome of one call: the status code, the Location header if present, and the body text,
     * which is empty when the response has no body.
     */
    data class HttpResult(
        val code: Int,
        val location: String?,
        val body: String,
    )

    /**
     * Parsed once at construction, and urlOf prefixes every relative path with its baseUrl.
     */
    val server: Urls.ServerAddress = Urls.normalizeServer(serverUrl)
    val userAgent: String = AppInfo.UA_SUFFIX

    /**
     * The outer key is "host:port" and the inner key is the cookie name. The jar fills it and
     * cookie() reads it.
     */
    private val memoryCookies = mutableMapOf<String, MutableMap<String, Cookie>>()

    private val cookieJar = object : CookieJar {
        override fun loadForRequest(url: HttpUrl): List<Cookie> {
            val key = "${url.host}:${url.port}"
            val now = System.currentTimeMillis()
            // Only entries whose expiresAt is later than the current time in milliseconds are returned. An
            // unseen key gives an empty list.
            return synchronized(memoryCookies) { memoryCookies[key]?.values?.filter { it.expiresAt > now } ?: emptyList() }
        }

        override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
            val key = "${url.host}:${url.port}"
            // OkHttp calls the jar from each request's thread, so the maps are used under one lock.
            synchronized(memoryCookies) {
                val map = memoryCookies.getOrPut(key) { mutableMapOf() }
                // A later entry with the same name replaces the earlier one under that key.
                cookies.forEach { map[it.name] = it }
            }
        }
    }

    // Timeouts: connect 20 s, read 60 s, write 60 s.
    private val client: OkHttpClient = OkHttpClient.Builder().apply {
        // noRedirectClient is derived from this built client, so it uses the same jar and
        // timeouts.
        cookieJar(this@OdooHttp.cookieJar)
        connectTimeout(20L, TimeUnit.SECONDS)
        readTimeout(60L, TimeUnit.SECONDS)
        writeTimeout(60L, TimeUnit.SECONDS)
        // Redirects are followed here, so execute only sees the final response. getNoRedirect uses
        // the other client to see a 3xx status and its Location.
        followRedirects(true)
    }.build()

    // Copy of the main client's configuration with redirects disabled.
    private val noRedirectClient: OkHttpClient = client.newBuilder().followRedirects(false).build()

    private val jsonType: MediaType = "application/json; charset=utf-8".toMediaType()
    private val formType: MediaType = "application/x-www-form-urlencoded".toMediaType()

    private fun newRequest(url: String): Request.Builder {
        val builder = Request.Builder()
        builder.url(normalizeWebSocketUrl(url))
        return builder.applyDefaultHeaders()
    }

    private fun Request.Builder.applyDefaultHeaders(): Request.Builder {
        header("User-Agent", userAgent)
        header("Accept-Language", "zh-CN,zh;q=0.9,en;q=0.8")
        // A null or blank value adds no Authorization header. Otherwise the text is Base64-encoded
        // without line breaks, so "u:p" gives "Basic dTpw".
        basicCredentials?.takeIf { it.isNotBlank() }?.let {
            header("Authorization", "Basic ${Base64.encodeToString(it.toByteArray(), Base64.NO_WRAP)}")
        }
        sessionId?.takeIf { it.isNotBlank() }?.let {
            // Added only when sessionId is non-blank, as the single pair session_id=value.
            header("Cookie", "session_id=$it")
        }
        return this
    }

    private suspend fun perform(
        client: OkHttpClient,
        request: Request,
    ): HttpResult = withContext(Dispatchers.IO) {
        // The specific exception types are caught before IOException because all four extend it;
        // if the IOException catch came first, the narrower catches could never run.
        try {
            // use closes the response after the body is read, which releases the connection.
            client.newCall(request).execute().use { response ->
                val code = response.code
                val location = response.headers["Location"]
                // A byte-order mark wins; else the declared charset; falls back to UTF-8 when the
                // response declares no charset.
                val body = response.body?.string() ?: ""
                HttpResult(code, location, body)
            }
        } catch (error: java.net.UnknownHostException) {
            throw OdooException(OdooErrorKind.DNS, "无法解析服务器域名", error.message, error)
        } catch (error: java.net.SocketTimeoutException) {
            throw OdooException(OdooErrorKind.TIMEOUT, "连接服务器超时", error.message, error)
        } catch (error: javax.net.ssl.SSLException) {
            throw OdooException(OdooErrorKind.TLS, "HTTPS 证书校验失败", error.message, error)
        } catch (error: java.net.ConnectException) {
            throw OdooException(OdooErrorKind.NETWORK, "无法连接服务器", error.message, error)
        } catch (error: IOException) {
            throw OdooException(OdooErrorKind.NETWORK, "网络请求失败", error.message, error)
        }
    }

    /**
     * Only 2xx bodies are returned. Any other status throws, with the first 300 body characters as
     * the detail: for example, 403 maps to AUTH, 502 to SERVER and 418 to HTTP.
     */
    private suspend fun execute(request: Request): String {
        val result = perform(client, request)
        if (result.code !in 200..299) {
            val kind = when (result.code) {
                401, 403 -> OdooErrorKind.AUTH
                404 -> OdooErrorKind.HTTP
                in 500..599 -> OdooErrorKind.SERVER
                else -> OdooErrorKind.HTTP
            }
            throw OdooException(kind, "HTTP ${result.code}", result.body.take(300))
        }
        return result.body
    }

    /**
     * Unlike the other helpers, any status code comes back as a result instead of throwing, so a
     * 302 gives its Location. Transport errors still throw.
     */
    suspend fun getNoRedirect(absoluteUrl: String): HttpResult = perform(
        noRedirectClient,
        newRequest(absoluteUrl).get().build(),
    )

    suspend fun getText(path: String): String = execute(
        newRequest(urlOf(path)).get().build(),
    )

    suspend fun getAbsolute(absoluteUrl: String): String = execute(
        newRequest(absoluteUrl).get().build(),
    )

    suspend fun postForm(path: String, form: Map<String, String>): String {
        // Each key and value is percent-encoded as UTF-8, and URLEncoder turns a space into "+".
        // For example, {"a b": "x&y"} gives "a+b=x%26y". An empty map sends an empty body.
        val formBody = form.entries.joinToString("&") { (key, value) ->
                "${java.net.URLEncoder.encode(key, "UTF-8")}=${java.net.URLEncoder.encode(value, "UTF-8")}"
            }.toRequestBody(formType)
        val builder = newRequest(urlOf(path))
        builder.post(formBody)
        return execute(builder.build())
    }

    suspend fun postJsonRpc(route: String, params: JSONObject): Any {
        val envelope = JSONObject().apply {
            put("jsonrpc", "2.0")
            put("method", "call")
            // Each call gets a new random id, and the reply's id is never compared with it.
            put("id", UUID.randomUUID().toString())
            put("params", params)
        }
        val builder = newRequest(urlOf(route))
        builder.post(envelope.toString().toRequestBody(jsonType))
        val text = execute(builder.build())
        val json = try {
            JSONObject(text)
        } catch (error: Exception) {
            throw OdooException(OdooErrorKind.PROTOCOL, "服务器返回了无法解析的响应", text.take(200), error)
        }
        // An error object wins over any result in the same reply.
        json.optJSONObject("error")?.let { throw toException(it) }
        // A reply with neither key is a protocol error. An explicit null result comes back as
        // JSONObject.NULL, not Kotlin null.
        if (!json.has("result")) throw OdooException(OdooErrorKind.PROTOCOL, "响应缺少 result")
        return json.opt("result") ?: JSONObject.NULL
    }

    fun cookie(name: String): String? {
        // Maps are searched in the order their host:port keys were first added, and the first
        // cookie with that name is returned. Expiry is not checked here, unlike in loadForRequest.
        memoryCookies.values.forEach { map ->
            map[name]?.let { return it.value }
        }
        return null
    }

    fun urlOf(path: String): String {
        // For example, "web/session" and "/web/session" both give baseUrl + "/web/session".
        val appendPath = if (path.startsWith("/")) path else "/$path"
        return server.baseUrl + appendPath
    }

    private fun normalizeWebSocketUrl(url: String): String = when {
        url.startsWith("ws:", ignoreCase = true) -> "http:${url.substring(3)}"
        url.startsWith("wss:", ignoreCase = true) -> "https:${url.substring(4)}"
        else -> url
    }

    private fun toException(error: JSONObject): OdooException {
        val data = error.optJSONObject("data")
        // optString gives an empty string for a missing name, so odooName is never null.
        val odooName = data?.optString("name") ?: ""
        // A non-blank data.message is preferred, then the top-level message, then the default
        // text.
        val message = data?.optString("message")?.takeIf { it.isNotBlank() }
            ?: error.optString("message", "服务器返回错误")

        AppLog.w("RPC error: $odooName ${message.take(120)}")

        // Tested in order, so a name matching SessionExpired wins over the access checks. Any
        // other name, including an empty one, gives SERVER.
        val kind = when {
            odooName.contains("SessionExpired", ignoreCase = true) -> OdooErrorKind.SESSION_EXPIRED
            odooName.contains("AccessDenied", ignoreCase = true) ||
                odooName.contains("AccessError", ignoreCase = true) -> OdooErrorKind.AUTH
            else -> OdooErrorKind.SERVER
        }
        // Two-factor is detected from the message text rather than the name, and the kind chosen
        // above is kept. The displayed text is replaced, and the original message becomes the
        // detail.
        if (message.contains("TOTP", ignoreCase = true) ||
            message.contains("two-factor", ignoreCase = true) ||
            message.contains("two factor", ignoreCase = true)
        ) {
            return OdooException(kind, "需要两步验证", message)
        }
        return OdooException(kind, message, odooName)
    }

    companion object {
        /**
         * Returns the plain "user:password" text that basicCredentials takes; applyDefaultHeaders
         * does the Base64 step.
         */
        fun basicHeaderValue(username: String, password: String): String =
            "$username:$password"
    }
}

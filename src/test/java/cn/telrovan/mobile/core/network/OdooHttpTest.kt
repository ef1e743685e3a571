/*
 * Runs OdooHttp and OdooApi against a JDK HttpServer bound to a free port on 127.0.0.1. A single
 * root context records each request's path, cookie, authorization, user agent and body into seen.
 * It then hands the exchange to the handler in routes for that path, or replies 404. Tests set
 * routes, call the client, and then read seen to check what was sent. They also assert the
 * OdooException kinds raised for JSON-RPC errors, HTTP statuses and refused connections.
 */
package cn.telrovan.mobile.core.network

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.util.Base64
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** OdooHttp against a local HTTP server on 127.0.0.1. */
@RunWith(RobolectricTestRunner::class)
class OdooHttpTest {
    private class Seen(val path: String, val cookie: String?, val auth: String?, val agent: String?, val body: String)

    private lateinit var server: HttpServer
    private val seen = mutableListOf<Seen>()
    private val routes = mutableMapOf<String, (HttpExchange) -> Unit>()
    /**
     * This value is computed from the bound server, so it is only valid after start() has run.
     */
    private val base get() = "http://127.0.0.1:${server.address.port}"

    @Before
    fun start() {
        // Port 0 lets the system pick a free port, which base reads back from server.address.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { ex ->
            val h = ex.requestHeaders
            // The body is read before routing, so every request is recorded, even one whose path
            // has no route.
            seen += Seen(ex.requestURI.path, h.getFirst("Cookie"), h.getFirst("Authorization"), h.getFirst("User-Agent"),
                ex.requestBody.readBytes().decodeToString())
            (routes[ex.requestURI.path] ?: { reply(it, 404, "no route") })(ex)
        }
        server.start()
    }

    @After
    fun stop() = server.stop(0)

    private fun reply(ex: HttpExchange, code: Int, body: String, vararg headers: Pair<String, String>) {
        headers.forEach { (k, v) -> ex.responseHeaders.add(k, v) }
        val bytes = body.toByteArray()
        // A length of -1 tells HttpServer that no body follows, which is how the empty 302 reply
        // is sent.
        ex.sendResponseHeaders(code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    private fun rpcReply(json: String) = { ex: HttpExchange -> reply(ex, 200, json, "Content-Type" to "application/json") }

    /**
     * Runs the block and returns the OdooException it throws. If the block finishes normally the
     * test fails, and any other exception propagates.
     */
    private fun failure(block: suspend () -> Unit): OdooException = try {
        runBlocking { block() }
        fail("no OdooException"); throw AssertionError()
    } catch (e: OdooException) {
        e
    }

    @Test
    fun jsonRpcEnvelopeHeadersAndResult() = runBlocking {
        routes["/web/dataset/call_kw"] = rpcReply("""{"jsonrpc":"2.0","id":"1","result":{"ok":7}}""")
        // The third argument seeds a session_id cookie. The request below shows it sent as
        // session_id=seeded, together with Basic auth built from the credential string.
        val http = OdooHttp(base, "user:pa ss", "seeded")
        // The path has no leading slash here and has one below, and both reach the same route.
        val result = http.postJsonRpc("web/dataset/call_kw", JSONObject().put("model", "res.partner"))
        assertEquals(7, (result as JSONObject).getInt("ok"))

        val req = seen.single()
        val envelope = JSONObject(req.body)
        assertEquals("2.0", envelope.getString("jsonrpc"))
        assertEquals("call", envelope.getString("method"))
        assertTrue(envelope.getString("id").isNotBlank())
        assertEquals("res.partner", envelope.getJSONObject("params").getString("model"))
        assertEquals("Basic " + Base64.getEncoder().encodeToString("user:pa ss".toByteArray()), req.auth)
        assertEquals("session_id=seeded", req.cookie)
        assertTrue(req.agent!!.startsWith("TelroVan/"))

        // A reply without "result", or one that is not JSON, is a protocol error.
        routes["/web/dataset/call_kw"] = rpcReply("""{"jsonrpc":"2.0","id":"1"}""")
        assertEquals(OdooErrorKind.PROTOCOL, failure { http.postJsonRpc("/web/dataset/call_kw", JSONObject()) }.kind)
        routes["/web/dataset/call_kw"] = rpcReply("<html>maintenance</html>")
        assertEquals(OdooErrorKind.PROTOCOL, failure { http.postJsonRpc("/web/dataset/call_kw", JSONObject()) }.kind)
    }

    @Test
    fun errorMemberMapsToKindMessageAndDetail() {
        val http = OdooHttp(base, null)
        fun rpcError(error: String): OdooException {
            // The reply carries both error and result; the error member wins and result is
            // ignored.
            routes["/rpc"] = rpcReply("""{"jsonrpc":"2.0","id":"1","error":$error,"result":{"ignored":true}}""")
            return failure { http.postJsonRpc("/rpc", JSONObject()) }
        }
        // The kind comes from data.name and the message from data.message, while detail keeps the
        // exception name.
        val expired = rpcError("""{"message":"Odoo Session Expired","data":{"name":"odoo.http.SessionExpiredException","message":"Session expired"}}""")
        assertEquals(OdooErrorKind.SESSION_EXPIRED, expired.kind)
        assertEquals("Session expired", expired.message)
        assertEquals("odoo.http.SessionExpiredException", expired.detail)

        val denied = rpcError("""{"message":"Odoo Server Error","data":{"name":"odoo.exceptions.AccessDenied","message":"Access Denied"}}""")
        assertEquals(OdooErrorKind.AUTH, denied.kind)
        assertEquals("Access Denied", denied.message)

        // The TOTP wording is read from the message and keeps the kind given by the name.
        val totp = rpcError("""{"message":"x","data":{"name":"odoo.exceptions.AccessDenied","message":"Invalid TOTP code"}}""")
        assertEquals(OdooErrorKind.AUTH, totp.kind)
        assertEquals("需要两步验证", totp.message)
        assertEquals("Invalid TOTP code", totp.detail)
        // Without data there is no name to classify, so the kind is SERVER, yet the two-factor
        // wording still replaces the message.
        val twoFactor = rpcError("""{"message":"Two-Factor authentication required"}""")
        assertEquals(OdooErrorKind.SERVER, twoFactor.kind)
        assertEquals("需要两步验证", twoFactor.message)

        // A blank data.message falls back to error.message.
        val user = rpcError("""{"message":"Boom","data":{"name":"odoo.exceptions.UserError","message":""}}""")
        assertEquals(OdooErrorKind.SERVER, user.kind)
        assertEquals("Boom", user.message)
        assertEquals("odoo.exceptions.UserError", user.detail)
    }

    @Test
    fun statusCodesAndTransportFailuresMapToKinds() {
        val http = OdooHttp(base, null)
        val long = "e".repeat(400)
        // 401 and 403 map to AUTH, 404 and 418 to HTTP, and 502 to SERVER. The message is always
        // HTTP followed by the code, and the 400-character body is cut to 300 characters for
        // detail.
        for ((code, kind) in listOf(401 to OdooErrorKind.AUTH, 403 to OdooErrorKind.AUTH, 404 to OdooErrorKind.HTTP,
            418 to OdooErrorKind.HTTP, 502 to OdooErrorKind.SERVER)) {
            routes["/page"] = { reply(it, code, long) }
            val e = failure { http.getText("/page") }
            assertEquals("$code", kind, e.kind)
            assertEquals("HTTP $code", e.message)
            assertEquals(300, e.detail.length)
        }
        // Binding a ServerSocket and closing it at once leaves a port that nothing listens on, so
        // the connection is refused and maps to NETWORK.
        val closedPort = ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1")).use { it.localPort }
        assertEquals(OdooErrorKind.NETWORK, failure { OdooHttp("http://127.0.0.1:$closedPort", null).getText("/") }.kind)
    }

    @Test
    fun cookieJarKeepsSessionIdAndLaterValueWins() = runBlocking {
        val http = OdooHttp(base, null)
        routes["/one"] = { reply(it, 200, "1", "Set-Cookie" to "session_id=abc; Path=/; HttpOnly") }
        routes["/two"] = { reply(it, 200, "2", "Set-Cookie" to "session_id=def; Path=/") }
        routes["/three"] = { reply(it, 200, "3") }
        http.getText("/one")
        assertEquals("abc", http.cookie("session_id"))
        http.getText("/two")
        http.getText("/three")
        // Set-Cookie values go into the client's jar. The second request still sends abc, while
        // the third sends def because the later value replaced the earlier one.
        assertEquals("session_id=abc", seen[1].cookie)
        assertEquals("session_id=def", seen[2].cookie)
        assertEquals("def", http.cookie("session_id"))
    }

    @Test
    fun noRedirectClientReturnsLocationAndSharesTheJar() = runBlocking {
        val http = OdooHttp(base, null)
        routes["/hop"] = { reply(it, 302, "", "Location" to "/landing", "Set-Cookie" to "hop=1; Path=/") }
        routes["/landing"] = { reply(it, 200, "landed") }
        // getNoRedirect takes an absolute URL and returns the 302 with its Location instead of
        // following it, so only one request reaches the server.
        val hop = http.getNoRedirect("$base/hop")
        assertEquals(302, hop.code)
        assertEquals("/landing", hop.location)
        assertEquals(1, seen.size)
        assertEquals("1", http.cookie("hop"))
        // The main client follows redirects and sends the cookie the no-redirect client stored.
        assertEquals("landed", http.getText("/hop"))
        assertEquals(listOf("/hop", "/hop", "/landing"), seen.map { it.path })
        assertEquals("hop=1", seen[1].cookie)
    }

    @Test
    fun loginReplyWithTotpFalseSignsInAndTotpTrueAsksForTheCode() = runBlocking {
        val api = OdooApi(OdooHttp(base, null))
        // totp:false in the authenticate result signs in and returns the uid. totp:true with the
        // same credentials throws TotpRequiredException instead.
        routes["/web/session/authenticate"] = rpcReply("""{"jsonrpc":"2.0","id":"1","result":{"uid":2,"db":"demo","username":"admin","totp":false}}""")
        assertEquals(2, api.authenticate("demo", "admin", "admin").uid)
        routes["/web/session/authenticate"] = rpcReply("""{"jsonrpc":"2.0","id":"1","result":{"uid":2,"totp":true}}""")
        assertTrue(runCatching { api.authenticate("demo", "admin", "admin") }.exceptionOrNull() is TotpRequiredException)
    }
}

/*
 * Exercises TelroVanBridge against a real WebView in a Robolectric activity. Each call goes
 * through execute, the main looper is drained, and the JavaScript the bridge last evaluated is
 * parsed back into its answer payload. A stub registry covers action parsing, origin checks,
 * argument limits, error codes and the registry's refusal of duplicates. A reflective PluginHost
 * proxy records what the application's own plugins hand to the host.
 */
package cn.telrovan.mobile.core.bridge

import android.app.Activity
import android.os.Looper
import android.webkit.WebView
import cn.telrovan.mobile.core.accounts.AccountSecrets
import cn.telrovan.mobile.core.accounts.OdooAccount
import cn.telrovan.mobile.core.network.OdooApi
import cn.telrovan.mobile.core.network.OdooErrorKind
import cn.telrovan.mobile.core.network.OdooException
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The bridge's rules: action split, origin trust, lookup, argument limits, answers; registry uniqueness. */
@RunWith(RobolectricTestRunner::class)
class TelroVanBridgeTest {
    private val controller = Robolectric.buildActivity(Activity::class.java).create()
    private val activity = controller.get()
    // Attached to a window, so webView.post reaches the main looper.
    private val webView = WebView(activity).also { activity.setContentView(it); controller.start().resume().visible() }
    /**
     * urlProvider reads this on each call, and the tests change it to see which page origins the
     * bridge accepts.
     */
    private var pageUrl: String? = "https://erp.test/odoo/action-1"

    private fun plugin(alias: String, vararg methods: PluginMethod) = object : NativePlugin {
        override fun getAlias() = alias
        override fun methods() = methods.toList()
    }

    /**
     * The stub plugin base has one handler for each answer shape: a value echoed from the args,
     * NoResult, a VOID method, a plain exception and an OdooException.
     */
    private val registry = BridgeRegistry().apply {
        register(plugin("base",
            PluginMethod("domain.method") { call -> call.args.string("x") },
            PluginMethod("silent") { NoResult.INSTANCE },
            PluginMethod("fire", MethodType.VOID) { "ignored" },
            PluginMethod("boom") { throw IllegalStateException("bad") },
            PluginMethod("odoo") { throw OdooException(OdooErrorKind.SESSION_EXPIRED, "expired") },
        ))
    }

    /** Host members the plugins called, with their arguments; permissions are granted. */
    private val hostCalls = mutableListOf<List<Any?>>()
    /**
     * The dynamic proxy over PluginHost returns the test activity for getActivity and grants every
     * permission request. Any other member is recorded by name with its arguments and answers
     * null.
     */
    private val host = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PluginHost::class.java)) { _, m, args ->
        when (m.name) {
            "getActivity" -> activity
            "requestPermissions" -> true
            else -> hostCalls.add(listOf(m.name) + args.orEmpty()).let { null }
        }
    } as PluginHost

    private fun bridgeFor(registry: BridgeRegistry) = TelroVanBridge(
        webView, registry, host, CoroutineScope(SupervisorJob()),
        baseUrlProvider = { "https://erp.test" },
        accountProvider = {
            BridgeAccountContext(
                OdooAccount("a", "https://erp.test", "https://erp.test", "db", 2, "admin", "Admin", null, true, null, false),
                AccountSecrets("sid", null),
                OdooApi.create("https://erp.test", null),
            )
        },
        urlProvider = { pageUrl },
    )
    private val bridge = bridgeFor(registry)

    /** Runs one call and returns the payload sent back for [id], or null when nothing was sent. */
    private fun call(action: String, args: String?, id: String, via: TelroVanBridge = bridge): JSONObject? {
        // execute posts its answer to the WebView, so the main looper must be idled before
        // lastEvaluatedJavascript holds that answer.
        via.execute(action, args, id)
        shadowOf(Looper.getMainLooper()).idle()
        val script = shadowOf(webView).lastEvaluatedJavascript ?: return null
        // Pulls the id and the JSON object out of the script, which wraps a call t(id,payload)
        // inside a try. A payload for another id counts as no answer, which happens when a call
        // sent nothing and an older script is still the last one.
        val match = Regex("""t\("([^"]*)",(\{.*\})\);\}\}catch""").find(script) ?: return null
        return if (match.groupValues[1] == id) JSONObject(match.groupValues[2]) else null
    }

    private fun failureCode(action: String, args: String?, id: String): String {
        val payload = call(action, args, id)!!
        assertFalse(payload.getBoolean("success"))
        return payload.getJSONObject("data").getString("code")
    }

    @Test
    fun splitsAtFirstDotAndAnswersThePage() {
        val ok = call("base.domain.method", """{"x":"hello"}""", "c1")!!
        assertTrue(ok.getBoolean("success"))
        assertEquals("hello", ok.getString("data"))
        // VOID answers true whatever the handler returns; NoResult sends nothing.
        assertEquals(true, call("base.fire", null, "c2")!!.get("data"))
        assertNull(call("base.silent", "{}", "c3"))
        // Each malformed action is refused before lookup: one with no dot, no alias, no method, or
        // an empty string. The action string itself serves as the assertion message.
        for (bad in listOf("base", ".domain", "base.", "")) assertEquals(bad, "invalid_action", failureCode(bad, null, "b"))
    }

    @Test
    fun untrustedOriginIsRefusedBeforeLookup() {
        // Each page URL here is refused: a missing URL, another host, the right host on another
        // port, and a page that is not https. This holds for a known action and an unknown one
        // alike, so the origin check runs before the plugin lookup.
        for (url in listOf(null, "https://evil.test/odoo", "https://erp.test:8443/odoo", "about:blank")) {
            pageUrl = url
            assertEquals("$url", "untrusted_origin", failureCode("base.domain.method", null, "u"))
            assertEquals("$url", "untrusted_origin", failureCode("nope.nothing", null, "u2"))
        }
        // With pageUrl still on the last untrusted value, list_plugins reveals nothing. From a
        // trusted page it lists all five base methods, with base.boom first although it was
        // registered fourth.
        assertEquals("[]", bridge.list_plugins())
        pageUrl = "https://erp.test/web"
        val listed = JSONArray(bridge.list_plugins())
        assertEquals("base.boom", listed.getJSONObject(0).getString("action"))
        assertEquals(5, listed.length())
    }

    @Test
    fun unknownMethodsBadArgsAndHandlerErrorsFail() {
        assertEquals("unknown_method", failureCode("base.nope", null, "m1"))
        assertEquals("unknown_method", failureCode("nope.domain.method", null, "m2"))
        // The arguments must parse to a JSON object, so a JSON array and broken JSON both give
        // invalid_args.
        assertEquals("invalid_args", failureCode("base.domain.method", "[1,2]", "a1"))
        assertEquals("invalid_args", failureCode("base.domain.method", "{broken", "a2"))
        // 350 000 CJK characters are under a million chars but over 1 MB of UTF-8.
        assertEquals("invalid_args", failureCode("base.domain.method", """{"x":"${"中".repeat(350_000)}"}""", "a3"))
        // A plain exception answers with the code error and its message under error. An
        // OdooException maps its kind to a code, here session_expired.
        val boom = call("base.boom", null, "e1")!!.getJSONObject("data")
        assertEquals("error", boom.getString("code"))
        assertEquals("bad", boom.getString("error"))
        assertEquals("session_expired", failureCode("base.odoo", null, "e2"))
    }

    @Test
    fun argsLimitIsOneMegabyteOfUtf8AndMustBeAnObject() {
        val limit = WebPluginArgs.MAX_ARGS_BYTES
        // The wrapper {"x":""} is 8 bytes long, so padding it with limit-8 ASCII characters makes
        // the text exactly MAX_ARGS_BYTES. Renaming x to xy adds one byte and crosses the limit.
        val fits = """{"x":"${"a".repeat(limit - 8)}"}"""
        assertEquals(limit, fits.toByteArray().size)
        assertEquals(limit - 8, WebPluginArgs.parse(fits).string("x")!!.length)
        assertThrows(IllegalArgumentException::class.java) { WebPluginArgs.parse(fits.replace("\"x\"", "\"xy\"")) }
        assertThrows(IllegalArgumentException::class.java) { WebPluginArgs.parse("\"text\"") }
        // A blank string parses as an empty object instead of failing, and a JSON null value reads
        // back as a null string.
        assertFalse(WebPluginArgs.parse("  ").has("x"))
        assertNull(WebPluginArgs.parse("""{"x":null}""").string("x"))
    }

    @Test
    fun registryRefusesDuplicateAliasOrMethodName() {
        val first = registry.find("base")
        // A repeated alias throws IllegalArgumentException and leaves the first plugin in place. A
        // method name already used by another plugin, fire, throws IllegalStateException and the
        // new alias is not added. A blank alias is refused.
        assertThrows(IllegalArgumentException::class.java) { registry.register(plugin("base", PluginMethod("other") { 1 })) }
        assertSame(first, registry.find("base"))
        assertThrows(IllegalStateException::class.java) { registry.register(plugin("two", PluginMethod("fire") { 1 })) }
        assertNull(registry.find("two"))
        assertThrows(IllegalArgumentException::class.java) { registry.register(plugin(" ", PluginMethod("x") { 1 })) }
        registry.register(plugin("three", PluginMethod("alpha") { 1 }))
        assertEquals("alpha", registry.method("three", "alpha")?.name)
        assertNull(registry.method("base", "alpha"))
    }

    @Test
    fun appPluginsHandTheHostWhatItsMembersTake() {
        // Uses the registry the application built at start, so these calls reach the real plugins
        // and, through them, the recording host.
        val app = bridgeFor((activity.application as cn.telrovan.mobile.TelroVan).container.registry)
        call("notify.showNotification", """{"title":"T","body":"B","silent":true}""", "n1", app)
        call("notify.showNotification", """{"title":"T","body":"B"}""", "n2", app)
        call("base.updateAccount", """{"display_name":"Ann","avatar_url":"https://erp.test/a.png"}""", "p1", app)
        call("base.updateAccount", """{"avatar":"https://erp.test/b.png"}""", "p2", app)
        call("base.addHomeShortcut", """{"name":"Sales"}""", "s1", app)
        // The expected calls show how the plugins translate arguments. silent:true arrives as
        // false and an absent silent arrives as true. avatar is accepted in place of avatar_url, a
        // field left out is passed as null, and addShortcut gets two nulls after the name.
        assertEquals(listOf(
            listOf("showNotification", "T", "B", false),
            listOf("showNotification", "T", "B", true),
            listOf("updateAccount", "Ann", "https://erp.test/a.png"),
            listOf("updateAccount", null, "https://erp.test/b.png"),
            listOf("addShortcut", "Sales", null, null),
        ), hostCalls)
        assertEquals("缺少 name/avatar 参数", call("base.updateAccount", "{}", "p3", app)!!.getJSONObject("data").getString("error"))
    }
}

/*
 * Keeps native plugins keyed by a unique alias and checks that no method name appears twice across
 * them. Registration validates everything before the plugin is stored. Lookups read only the
 * plugin map, and every public method synchronizes on the registry, so both maps change together.
 */
package cn.telrovan.mobile.core.bridge

import cn.telrovan.mobile.core.common.AppLog
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class BridgeRegistry {
    /**
     * LinkedHashMap keeps registration order, which all() returns.
     */
    private val plugins = LinkedHashMap<String, NativePlugin>()
    /**
     * Maps each method name to its owning alias and method. It is read only inside register to
     * detect collisions, while method() searches the plugin's own list.
     */
    private val methodIndex = HashMap<String, Pair<String, PluginMethod>>()

    @Synchronized
    fun register(plugin: NativePlugin) {
        val alias = plugin.alias
        require(alias.isNotBlank()) { "插件别名不能为空" }
        require(!plugins.containsKey(alias)) { "插件别名重复: $alias" }
        // A repeated name, even inside the same plugin, throws and aborts registration, and the
        // names this plugin had already indexed are taken out again.
        plugin.methods().forEach { method ->
            require(method.name.isNotBlank()) { "方法名不能为空: $alias" }
            val existing = methodIndex[method.name]
            if (existing != null) {
                AppLog.e("插件方法名冲突: ${method.name} (${existing.first} 与 $alias)")
                methodIndex.values.removeAll { it.first == alias }
                error("插件方法名冲突: ${method.name}")
            }
            methodIndex[method.name] = Pair(alias, method)
        }
        plugins[alias] = plugin
    }

    @Synchronized
    fun all(): List<NativePlugin> = plugins.values.toList()

    @Synchronized
    fun find(alias: String): NativePlugin? = plugins[alias]

    @Synchronized
    fun method(alias: String, methodName: String): PluginMethod? =
        plugins[alias]?.methods()?.firstOrNull { it.name == methodName }

    @Synchronized
    @Throws(JSONException::class)
    fun listPluginsJson(): String =
        plugins.values
            .flatMap { plugin -> plugin.methods().map { method -> Pair(plugin.alias, method.name) } }
            .sortedBy { it.second }
            .fold(JSONArray()) { out, (alias, name) ->
                out.put(
                    JSONObject()
                        .put("action", "$alias.$name")
                        .put("name", name)
                )
            }
            .toString()

}

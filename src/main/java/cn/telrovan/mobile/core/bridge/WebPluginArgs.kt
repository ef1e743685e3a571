package cn.telrovan.mobile.core.bridge

import org.json.JSONArray
import org.json.JSONObject

/**
 * 桥调用参数解析器。
 *
 * **本类的契约**：
 * - 入参上限 1 MB；超过即拒绝（抛 [IllegalArgumentException]）
 * - 不是合法 JSON 对象时抛 [IllegalArgumentException]
 * - 类型安全的 typed 接口（避免每个 plugin 重复 optString("foo").takeIf { it.isNotEmpty() }）
 */
class WebPluginArgs(
    private val json: JSONObject,
) {

    /**
     * 严格获取必需字段。**缺失 / 空字符串都返 null** —— 调用方应理解 null 即"用户没传该参数"。
     */
    fun string(key: String): String? {
        // A JSON null is treated like a missing key and yields null, not a text form of the null
        // value.
        if (!json.has(key) || json.isNull(key)) return null
        return json.optString(key).takeIf { it.isNotEmpty() }
    }

    /** 字段缺失用默认值；与 [string] 区别：用于字段**语义允许缺失**的场景（如可选 query）。 */
    fun optString(key: String, default: String = ""): String {
        // Same null guard as string(): a JSON null falls back to the default rather than being
        // read as text.
        if (!json.has(key) || json.isNull(key)) return default
        return json.optString(key, default)
    }

    fun optBoolean(key: String, default: Boolean = false): Boolean {
        return json.optBoolean(key, default)
    }

    /**
     * Missing or non-numeric values give the default; numeric strings and fractional numbers are
     * converted to an int by org.json.
     */
    fun optInt(key: String, default: Int = 0): Int {
        return json.optInt(key, default)
    }

    fun optLong(key: String, default: Long = 0L): Long {
        return json.optLong(key, default)
    }

    fun optDouble(key: String, default: Double = 0.0): Double {
        return json.optDouble(key, default)
    }

    /** 当前是否有某 key（用于区分"未传"和"传了空"的语义差异）。 */
    fun has(key: String): Boolean = json.has(key) && !json.isNull(key)

    /** 子对象（嵌套 JSON）。字段缺失或不是对象时为 null。 */
    fun obj(key: String): JSONObject? = json.optJSONObject(key)

    /** 子数组。字段缺失或不是数组时为 null。 */
    fun array(key: String): JSONArray? = json.optJSONArray(key)

    /** 原 JSON 对象（兜底，用于需要原始访问的场景）。 */
    val raw: JSONObject
        get() = json

    override fun toString(): String = json.toString()

    companion object {
        /** **入参硬上限**（字节）。 */
        const val MAX_ARGS_BYTES = 1 * 1024 * 1024

        /**
         * 解析统一入口。params 缺失或空白时返一个空对象（全部 getter 返默认值）。
         * 入参超限或不是合法 JSON 对象时抛 [IllegalArgumentException]。
         */
        fun parse(params: String?): WebPluginArgs {
            // Null or blank input is not an error; it gives an empty object, so every getter
            // returns its default.
            if (params.isNullOrBlank()) return WebPluginArgs(JSONObject())
            // 用 toByteArray(UTF_8) 而非 String.length（基于 chars 计数，对 CJK 偏低）
            if (params.toByteArray(Charsets.UTF_8).size > MAX_ARGS_BYTES) {
                // The limit counts UTF-8 bytes; for example "中" is 1 char but 3 bytes.
                throw IllegalArgumentException("参数超过 1MB 限制")
            }
            val obj = try {
                // Top-level arrays or scalars fail here too. The JSONException is rethrown as
                // IllegalArgumentException, so callers handle only one exception type.
                JSONObject(params)
            } catch (e: Exception) {
                throw IllegalArgumentException("参数不是合法 JSON 对象", e)
            }
            return WebPluginArgs(obj)
        }
    }
}

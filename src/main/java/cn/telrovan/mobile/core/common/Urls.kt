package cn.telrovan.mobile.core.common

import android.net.Uri

import java.net.URI

/**
 * URL 边界判定：是否同域、是否 http、外部 origin、本地安全文件名等统一收拢到这里。
 */
object Urls {

    /** 允许的 http/https 两种应用层协议。 */
    private val ALLOWED_SCHEMES = setOf("http", "https")

    /**
     * 服务器地址的结构化解析产物。
     *
     * @property baseUrl **规范化 base URL** = [origin] + [path]；scheme 小写，
     * path 为空串（根）或以 `/` 开头。示例：`https://db.example.com` /
     * `http://192.168.10.12:8069/abc` 。
     * @property origin scheme://host[:port]，**不含 path**。
     * @property scheme 应用层协议（`http`/`https`），小写。
     * @property host 主机名。
     * @property port 最终端口；有效端口 = 用户给的端口；若未给则按协议成 `443`/`80`（即 [effectivePort] 返回值）。
     * @property path 以 `/` 开头的子路径，或空串（仅根）。
     */
    data class ServerAddress(
        val baseUrl: String,
        val origin: String,
        val scheme: String,
        val host: String,
        val port: Int,
        val path: String,
    )

    /**
     * 解析并校验用户输入的服务器地址，返回结构化 [ServerAddress]；仅合法 http/https 放行。
     *
     * **契约**：
     * - 接受 scheme 有无均可；无 scheme → 按 [defaultHttps] 补 `https://` 或 `http://`；
     *   已含 `://` 且非 http/https → **非法**（拦 `javascript:`/`data:`/`file:` 等）。
     * - host 必带，不带 host → 非法。
     * - port 从 `uri.port` 取；未显式给则按协议成 `443`/`80`。生成规范化 origin/baseUrl 时，
     *   默认端口**不写**（`https://x` 而非 `https://x:443`），非默认端口保留。
     * - path 去末尾 slash，非空且不以 `/` 开头时补 `/`，保证 baseUrl=origin+path。
     * - [allowHttp] 为假时，输入为 `http://` 直接拒。
     *
     * 输入不合法时抛 [IllegalArgumentException]，message 即原因。
     */
    fun normalizeServer(
        raw: String,
        allowHttp: Boolean = true,
        defaultHttps: Boolean = true,
    ): ServerAddress {
        val trimmed = raw.trim()
        if (trimmed.isEmpty()) {
            throw IllegalArgumentException("服务器地址不能为空")
        }
        // 无 scheme → 按 defaultHttps 补默认协议
        val httpsScheme = "https://"
        val withScheme = when {
            trimmed.startsWith(httpsScheme, ignoreCase = true) ||
                trimmed.startsWith("http://", ignoreCase = true) -> trimmed
            trimmed.contains("://") -> {
                throw IllegalArgumentException("不支持的协议")
            }
            else -> (if (defaultHttps) httpsScheme else "http://") + trimmed
        }
        val uri = try {
            URI(withScheme)
        } catch (e: Exception) {
            // 连最基本的 URI 语法都过不去（含非法字符）
            throw IllegalArgumentException("服务器地址格式不正确", e)
        }
        val scheme = uri.scheme?.lowercase()
            ?: throw IllegalArgumentException("缺少协议")
        if (scheme !in ALLOWED_SCHEMES) {
            throw IllegalArgumentException("仅支持 http/https")
        }
        if (!allowHttp && scheme == "http") {
            throw IllegalArgumentException("该场景要求使用 https")
        }
        val host = uri.host
        if (host.isNullOrBlank()) {
            throw IllegalArgumentException("缺少服务器域名")
        }
        // URI.port is -1 when no port is given, so the scheme default is filled in here.
        val port = if (uri.port > 0) uri.port else when (scheme) {
            "https" -> 443
            else -> 80
        }
        // Every trailing slash is removed, so "/" and "//" both become "", which means the root.
        val normalizedPath = (uri.path?.trimEnd('/').orEmpty())
        val pathSuffix = if (normalizedPath.isNotEmpty() && !normalizedPath.startsWith("/")) {
            "/$normalizedPath"
        } else {
            normalizedPath
        }
        val portSuffix = when {
            scheme == "https" && port != 443 -> ":$port"
            scheme == "http" && port != 80 -> ":$port"
            else -> ""
        }
        val origin = "$scheme://$host$portSuffix"
        return ServerAddress(
            baseUrl = origin + pathSuffix,
            origin = origin,
            scheme = scheme,
            host = host,
            port = port,
            path = pathSuffix,
        )
    }

    /**
     * 判定 [url] 是不是属于 [mainUrl] 所在的服务器。scheme + host（忽略大小写）+ 有效端口三项皆对才算同域。
     *
     * 端口优先取 URL 上带的，未给则按协议补默认（443 / 80）——这样 `https://x.com:8069/y`
     * 与主地址 `https://x.com/y` 会被判为不同域。主地址不合法时返回 false。
     */
    fun belongsTo(mainUrl: String, url: String?): Boolean {
        if (url.isNullOrBlank()) return false
        return try {
            // An invalid mainUrl throws here. The catch turns that into false.
            val main = normalizeServer(mainUrl)
            val u = Uri.parse(url)
            val scheme = u.scheme?.lowercase() ?: return false
            if (scheme !in ALLOWED_SCHEMES) return false
            if (scheme != main.scheme) return false
            // A null host never equals main.host, so a URL without a host is never same-server.
            if (!u.host.equals(main.host, ignoreCase = true)) return false
            effectivePort(scheme, u.port) == main.port
        } catch (e: Exception) {
            false
        }
    }

    /** 有效端口：显式优先，其次按协议成 https=443 / http=80。 */
    fun effectivePort(scheme: String, port: Int): Int =
        if (port > 0) port else if (scheme == "https") 443 else 80

    /** [belongsTo] 的反面。 */
    fun isExternal(url: String, mainUrl: String): Boolean = !belongsTo(mainUrl, url)

    /**
     * 判定是不是 `http://` 开头（忽略首尾空白与大小写），不做 URI 解析。
     */
    fun isHttp(url: String?): Boolean =
        url?.trim()?.startsWith("http://", ignoreCase = true) ?: false

    /**
     * 判定是不是**网页链接**（scheme 为 http/https）。
     *
     * 用 **scheme = http/https** 白名单正面判定网页协议，而非反面列举特殊协议。
     */
    fun isWebLink(url: String?): Boolean {
        if (url == null) return false
        val scheme = try { Uri.parse(url).scheme?.lowercase() } catch (e: Throwable) { null }
        return scheme == "http" || scheme == "https"
    }

    /**
     * 判定 [url] 的 scheme 是不是要交给系统 app 处理的“具体场景协议”（`mailto:` / `tel:` /
     * `sms:` / `geo:` / `market:` / `intent:`）。
     */
    fun isSpecialScheme(url: String): Boolean {
        val scheme = try { Uri.parse(url).scheme?.lowercase() } catch (e: Exception) { null }
        return scheme in setOf("mailto", "tel", "sms", "geo", "market", "intent")
    }

    /**
     * 把本域入口 URL 拼成 WebView 首页的 `/web` URL：先去掉末尾的 `/`，再拼 `/web`。
     */
    fun webEntry(baseUrl: String): String {
        return baseUrl.trimEnd('/') + "/web"
    }

    /**
     * 算出链接的 origin（scheme://host[:port]）。无法解析时返回 null。
     */
    fun originOf(url: String): String? {
        return try {
            val u = Uri.parse(url)
            val scheme = u.scheme?.lowercase() ?: return null
            val host = u.host ?: return null
            val port = effectivePort(scheme, u.port)
            val portSuffix = when {
                scheme == "https" && port != 443 -> ":$port"
                scheme == "http" && port != 80 -> ":$port"
                else -> ""
            }
            "$scheme://$host$portSuffix"
        } catch (e: Exception) {
            null
        }
    }

    /**
     * 把远端文件名清理为**本地安全**的文件名：
     * - 去掉路径构件（只保留 `/` 与 `\` 之后的 basename）
     * - 控制字符与 `<>:"|?*` 换成 `_`
     * - `..` 换成 `_`
     * - 清理后为空白时返回 `defaultName`
     */
    fun safeFileName(fileName: String?, defaultName: String): String {
        var name = fileName ?: ""
        // 去路径（两种 separator）
        val slash = name.lastIndexOf('/')
        // The basename is taken after the last "/" first, then after the last "\". For example
        // "a/b\c.txt" becomes "c.txt".
        if (slash != -1) name = name.substring(slash + 1)
        val backslash = name.lastIndexOf('\\')
        if (backslash != -1) name = name.substring(backslash + 1)
        // 去控制字符 + 文件系统敏感符
        name = name.replace(Regex("[\u0000-\u001f<>:\"|?*]"), "_")
        // 抹 `..`
        name = name.replace("..", "_")
        name = name.trim()
        // defaultName is returned exactly as passed, without the cleanup applied to fileName.
        if (name.isBlank()) name = defaultName
        return name
    }
}

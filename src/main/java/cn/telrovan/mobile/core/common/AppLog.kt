package cn.telrovan.mobile.core.common

import android.util.Log

import java.util.regex.Pattern

/**
 * 统一日志门面。
 *
 * 1. message 中的常见敏感键（password / passwd / session_id / Authorization / totp /
 *    token / secret / cookie / credential）做脱敏，避免一次 debug 把 token 冲出去；
 * 2. 对外暴露 `d / i / w / e` 四个方法，统一使用 "TelroVan" 标签。
 */
object AppLog {

    private const val TAG = "TelroVan"

    /** 日志正文里常见的敏感键，出现即替换为 *** */
    private val SENSITIVE_KEYS = listOf(
        "password", "passwd", "session_id", "sessionid", "authorization",
        "totp", "token", "secret", "cookie", "credential",
    )

    /**
     * Every level goes through redact(), so no log call writes the raw message.
     */
    fun d(msg: String): Int = Log.d(TAG, redact(msg))
    fun w(msg: String): Int = Log.w(TAG, redact(msg))
    fun i(msg: String): Int = Log.i(TAG, redact(msg))

    /**
     * 打印错误：message 脱敏后连同 [throwable] 一起交给 `Log.e`。
     */
    fun e(msg: String, throwable: Throwable? = null): Int {
        return Log.e(TAG, redact(msg), throwable)
    }

    /**
     * 脱敏：把 "KEY=VALUE" / "KEY:VALUE" / JSON 类的敏感键值换成 ***。
     * 仅做常见模式处理。
     */
    fun redact(s: String): String {
        var out = s
        // The keys match anywhere in the text, so "access_token=abc" is also caught by "token".
        for (k in SENSITIVE_KEYS) {
            // JSON  "key":"xxx" / "key" : "xxx" / key=xxx / key: xxx
            val keyPattern = Pattern.compile(
                "(?i)(" + k + "[\"']?\\s*[:=]\\s*[\"']?(?:(?:Basic|Bearer)\\s+)?)([^\"'&,\\s}]+)"
            )
            // Group 1 keeps the key, the optional quote, the separator and a Basic or Bearer scheme.
            // Only the value, up to a quote, &, comma, whitespace or }, is replaced. For example
            // "token":"abc" becomes "token":"***" and "Authorization: Basic abc" becomes
            // "Authorization: Basic ***".
            out = keyPattern.matcher(out).replaceAll("${'$'}1***")
        }
        // "Basic xxx" 形式的 Authorization 头
        val basicPattern = Pattern.compile(
            "Basic\\s+[A-Za-z0-9+/=]+"
        )
        // This runs after the keyed pass. It covers a bare "Basic <base64>" that has no key before
        // it.
        out = basicPattern.matcher(out).replaceAll("Basic ***")
        return out
    }
}

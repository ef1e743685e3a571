/*
 * Maps seven bridge method names under the base alias to host actions, and each handler returns
 * true when it completes. Most handlers read loosely named arguments, trying alternative keys in
 * order, and forward them to the host. crashManager instead stores a flag in private shared
 * preferences. isCrashManagerEnabled reads that flag back with the same file name, key and default
 * of on.
 */
package cn.telrovan.mobile.plugin.base

import android.content.Context

import cn.telrovan.mobile.core.bridge.NativePlugin
import cn.telrovan.mobile.core.bridge.PluginCall
import cn.telrovan.mobile.core.bridge.PluginMethod

import unnamed.Checks

/**
 * `base` 能力插件：
 *   - addHomeShortcut: 创建桌面快捷方式
 *   - closeVirtualKeyboard: 关闭软键盘
 *   - crashManager: 开关崩溃管理
 *   - hashChange: 通知宿主页面地址变化
 *   - overrideBackButton: 设置是否拦截返回键
 *   - switchAccount: 打开账号切换
 *   - updateAccount: 更新账号名 / 头像
 */
class BasePlugin : NativePlugin {

    override fun getAlias(): String = "base"

    override fun methods(): List<PluginMethod> = listOf(
        PluginMethod("addHomeShortcut") { call -> addHomeShortcut(call) },
        PluginMethod("closeVirtualKeyboard") { call ->
            call.host.closeKeyboard()
            true
        },
        PluginMethod("crashManager") { call -> crashManager(call) },
        PluginMethod("hashChange") { call ->
            val url = call.args.string("url") ?: call.args.raw.toString()
            call.host.onHashChange(url)
            true
        },
        PluginMethod("overrideBackButton") { call -> overrideBackButton(call) },
        PluginMethod("switchAccount") { call ->
            call.host.openAccountSwitcher()
            true
        },
        PluginMethod("updateAccount") { call -> updateAccount(call) },
    )

    private fun overrideBackButton(call: PluginCall): Any? {
        val args = call.args.raw
        // Keys are checked in the order enabled, is_enable, value. The first one present wins even
        // if a later one disagrees, and with none present interception is switched off.
        val enabled = when {
            args.has("enabled") -> args.optBoolean("enabled")
            args.has("is_enable") -> args.optBoolean("is_enable")
            args.has("value") -> args.optBoolean("value")
            else -> false
        }
        call.host.setBackOverride(enabled)
        return true
    }

    private fun addHomeShortcut(call: PluginCall): Any? {
        // The name comes from `name`, then `title`, then the fixed default "TelroVan".
        val name = call.args.string("name")
            ?: call.args.string("title")
            ?: "TelroVan"
        val url = call.args.string("url")
        val icon = call.args.string("icon")
        call.host.addShortcut(name, url, icon)
        return true
    }

    private fun updateAccount(call: PluginCall): Any? {
        // Each field takes the first of its three alias keys that is present. A call with only an
        // avatar still goes through, passing a null name to the host.
        val name = call.args.string("name")
            ?: call.args.string("display_name")
            ?: call.args.string("displayName")
        val avatar = call.args.string("avatar")
            ?: call.args.string("avatar_url")
            ?: call.args.string("avatarUrl")
        // Only when both fields are missing does the handler skip the host and return null instead
        // of true.
        if (name == null && avatar == null) {
            Checks.fail("缺少 name/avatar 参数")
            return null
        }
        call.host.updateAccount(name, avatar)
        return true
    }

    private fun crashManager(call: PluginCall): Any? {
        // A missing enabled argument switches crash management on, which matches the true default
        // in isCrashManagerEnabled.
        val enabled = call.args.optBoolean("enabled", true)
        call.activity
            .getSharedPreferences(PREFS, Context.MODE_PRIVATE)
            .edit()
            .putBoolean(KEY_CRASH_MANAGER, enabled)
            .apply()
        return true
    }

    companion object {
        private const val PREFS = "telrovan_base"
        private const val KEY_CRASH_MANAGER = "crash_manager_enabled"

        /**
         * 读取崩溃管理开关，默认开启。
         */
        fun isCrashManagerEnabled(context: Context): Boolean =
            context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY_CRASH_MANAGER, true)
    }
}

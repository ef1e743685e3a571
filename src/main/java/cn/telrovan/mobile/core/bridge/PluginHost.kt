package cn.telrovan.mobile.core.bridge

import android.app.Activity
import android.content.Intent

/**
 * 原生能力宿主。桥层定义插件可调用的平台能力，具体实现由宿主 Activity 提供。
 */
interface PluginHost {
    /** 当前 Activity */
    val activity: Activity?

    /** 申请权限，返回是否全部授予 */
    suspend fun requestPermissions(permissions: List<String>): Boolean
    /** 以 Intent 拉起系统界面，返回结果 */
    suspend fun launchForResult(intent: Intent): HostActivityResult
    /** 收起键盘 */
    fun closeKeyboard()
    /** 系统"打印" */
    fun printPage()

    // ---- 原生提示 ----
    fun showToast(message: String)
    /** 原生 Snackbar，可带一个按钮。 */
    fun showSnackBar(
        message: String,
        actionText: String? = null,
        // 点击按钮时执行的动作
        action: (() -> Unit)? = null
    )

    // ---- 账号 ----
    /** 呼出原生账号切换器 */
    fun openAccountSwitcher()
    /** 更新当前账号的显示名 / 头像（AccountStore.updateProfile），缺的一项为 null */
    fun updateAccount(displayName: String?, avatarUrl: String?)

    // ---- 设备 ----
    /** @param durationMs 震动时长毫秒 */
    fun vibrate(durationMs: Long)

    // ---- 站点 / Web ----
    /** 设置是否覆盖返回键行为。 */
    fun setBackOverride(enabled: Boolean)
    /** 打开链接。 */
    fun openUrl(url: String)
    /** 刷新当前 Web 页。 */
    fun reload()
    /** 当前 WEB 页面 URL。 */
    fun currentPageUrl(): String?
    /** 将页面入口固定到桌面。 */
    fun addShortcut(label: String, url: String?, iconUrl: String?)

    // ---- 通知 ----
    /**
     * 显示系统通知。
     * @param important 是否为重要通知
     */
    fun showNotification(title: String, body: String, important: Boolean)

    /** Web 页面 hash 变化。 */
    fun onHashChange(url: String)
}

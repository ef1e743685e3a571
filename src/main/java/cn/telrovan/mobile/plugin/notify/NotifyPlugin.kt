/*
 * Exposes notifications, toasts, snackbars and vibration to bridge callers under one alias, and
 * most requests are forwarded to the call's host. Each bridged entry reads loosely named arguments
 * with fallbacks and defaults, then returns true, or throws when the notification permission is
 * denied. Vibration is driven directly through the activity's system vibrator. The companion
 * object posts notifications without a bridge call, and it creates the shared channel before each
 * post.
 */
package cn.telrovan.mobile.plugin.notify

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import androidx.core.app.NotificationCompat

import cn.telrovan.mobile.core.bridge.NativePlugin
import cn.telrovan.mobile.core.bridge.PluginCall
import cn.telrovan.mobile.core.bridge.PluginMethod

/**
 * 通知 Bridge 插件 —— 调用方 **alias="notify"**。
 * 提供：
 *  - 系统通知（[showNotification]）
 *  - Toast（showToast）
 *  - SnackBar（showSnackBar）
 *  - 震动（[vibrate]）
 */
class NotifyPlugin : NativePlugin {

    /**
     * Callers address this plugin by this alias, so changing it breaks every existing bridge call.
     */
    override fun getAlias(): String = "notify"

    /**
     * Each entry's name is the method string callers send; the lambda's result is returned to
     * them.
     */
    override fun methods(): List<PluginMethod> = listOf(
        PluginMethod("showNotification") { call -> showNotification(call) },
        PluginMethod("showToast") { call ->
            val text = call.args.string("text") ?: call.args.string("message") ?: ""
            call.host.showToast(text)
            true
        },
        PluginMethod("showSnackBar") { call ->
            val text = call.args.string("text") ?: call.args.string("message") ?: ""
            // A null action is passed through, which leaves the snackbar with no action button.
            val action = call.args.string("action") ?: call.args.string("actionText")
            call.host.showSnackBar(text, action)
            true
        },
        PluginMethod("vibrate") { call ->
            val duration = call.args.optLong("duration", 300).coerceIn(50L, 10_000L)
            vibrate(call, duration)
            true
        },
    )

    private suspend fun showNotification(call: PluginCall): Boolean {
        // POST_NOTIFICATIONS (Android 13+) 运行时权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // On Android 13 and later, a denied request throws instead of returning false, so the
            // caller sees an error.
            val granted = call.host.requestPermissions(listOf(Manifest.permission.POST_NOTIFICATIONS))
            if (!granted) throw SecurityException("通知权限被拒绝")
        }
        // The title comes from "title", then "subject", then a fixed default; the body comes from
        // "body", then "text", then empty.
        val title = call.args.string("title") ?: call.args.string("subject") ?: "TelroVan"
        val text = call.args.string("body") ?: call.args.string("text") ?: ""
        val silent = call.args.optBoolean("silent", false)
        // The host takes a "with sound" flag, so silent is inverted here.
        call.host.showNotification(title, text, !silent)
        return true
    }

    private fun vibrate(call: PluginCall, durationMs: Long) {
        val act = call.activity
        @Suppress("DEPRECATION")
        val vibrator: Vibrator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val mgr = act.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
            mgr.defaultVibrator
        } else {
            act.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        }
        // Devices without a vibrator return quietly, and the bridge entry still reports true.
        if (!vibrator.hasVibrator()) return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(durationMs, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            @Suppress("DEPRECATION")
            vibrator.vibrate(durationMs)
        }
    }

    companion object {
        const val CHANNEL_ID = "ODOO"
        const val CHANNEL_NAME = "Odoo 通知"

        /**
         * 公开的通知工具函数（不依赖 NativePlugin / PluginCall）。
         *
         * @param context  应用 Context
         * @param title    通知标题
         * @param body     通知正文
         * @param silent   静默（不发声）
         */
        fun notifyLocal(context: Context, title: String, body: String, silent: Boolean = false) {
            // On Android 8 and later, a notification posted to a channel that doesn't exist is not
            // shown, so the channel is ensured first.
            ensureChannel(context)
            val nm = context.getSystemService(NotificationManager::class.java) ?: return
            val launchIntent = context.packageManager.getLaunchIntentForPackage(context.packageName)
            // With no launch intent the notification has no tap action, but it is still posted.
            val pending = launchIntent?.let {
                PendingIntent.getActivity(
                    context, System.currentTimeMillis().toInt(), it,
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
                )
            }
            val builder = NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(
                    context.applicationInfo.icon.let { if (it != 0) it else android.R.drawable.ic_dialog_info }
                )
                .setContentTitle(title)
                .setContentText(body)
                .setStyle(NotificationCompat.BigTextStyle().bigText(body))
                .setAutoCancel(true)
                .setPriority(if (silent) NotificationCompat.PRIORITY_LOW else NotificationCompat.PRIORITY_DEFAULT)
                .apply {
                    pending?.let { setContentIntent(it) }
                    if (silent) setSilent(true)
                }
            nm.notify(System.currentTimeMillis().toInt(), builder.build())
        }

        fun ensureChannel(context: Context) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
            val nm = context.getSystemService(NotificationManager::class.java) ?: return
            // An existing channel is left as it is, so later changes to the name or importance
            // don't reach installs that already have it.
            if (nm.getNotificationChannel(CHANNEL_ID) != null) return
            val channel = NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT).apply {
                description = "业务消息与系统提示"
            }
            nm.createNotificationChannel(channel)
        }
    }
}

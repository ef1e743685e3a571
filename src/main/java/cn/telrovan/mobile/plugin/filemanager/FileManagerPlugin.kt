/*
 * Exposes one bridge method that hands a URL to OdooDownloader for queuing along with the cookie
 * header for that URL and the call's basic credentials. A companion helper returns the public
 * Downloads path.
 */
package cn.telrovan.mobile.plugin.filemanager

import android.content.Context
import android.os.Build
import android.os.Environment

import cn.telrovan.mobile.core.accounts.Cookies
import cn.telrovan.mobile.core.bridge.NativePlugin
import cn.telrovan.mobile.core.bridge.PluginCall
import cn.telrovan.mobile.core.bridge.PluginMethod
import cn.telrovan.mobile.core.webview.OdooDownloader

/**
 * file_manager —— 简单下载（DownloadManager）。
 * 带 Cookie + Basic Auth 将 URL 入系统下载队列。兼容 Android 10 以下存储权限。
 */
class FileManagerPlugin : NativePlugin {
    override fun getAlias(): String = "file_manager"

    override fun methods(): List<PluginMethod> = listOf(
        PluginMethod("downloadFile") { call -> downloadFile(call) },
    )

    private suspend fun downloadFile(call: PluginCall): Boolean {
        val url = requireNotNull(call.args.string("url")) { "缺少 url" }
        // Below API 29 (Q) the storage write permission is requested first, and a refusal throws
        // SecurityException before anything is queued.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.Q) {
            if (!call.host.requestPermissions(listOf(android.Manifest.permission.WRITE_EXTERNAL_STORAGE))) {
                throw SecurityException("存储权限被拒绝")
            }
        }
        // The "filename" argument wins over "name"; if both are absent, null is passed on.
        val filename = call.args.string("filename") ?: call.args.string("name")
        val mimetype = call.args.string("mimetype")
        val id = OdooDownloader(call.activity).enqueue(
            url,
            "TelroVan DownloadManager",
            null,
            mimetype,
            Cookies.INSTANCE.cookieHeader(url),
            call.secrets.basicCredentials,
            filename,
        )
        // A null id becomes an IllegalStateException through error(), so a normal return is always
        // true.
        return if (id != null) true else error("下载任务创建失败")
    }

    companion object {
        fun downloadsDir(context: Context): String =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).absolutePath
    }
}

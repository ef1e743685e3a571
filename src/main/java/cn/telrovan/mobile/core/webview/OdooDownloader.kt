/*
 * Turns a WebView download into a system DownloadManager request. enqueue picks a file name (the
 * explicit one, else the Content-Disposition name, else the last URL path segment plus a
 * MIME-derived extension). It copies the caller's User-Agent, Cookie and Basic credentials into
 * request headers and sets the MIME type, guessing it from the name when none is given. It returns
 * the download id, or null after logging any failure.
 */
package cn.telrovan.mobile.core.webview

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.util.Base64
import android.webkit.MimeTypeMap
import cn.telrovan.mobile.core.common.AppLog
import cn.telrovan.mobile.core.common.Urls
import java.net.URLDecoder

/**
 * TelroVan 下载器：交给系统 [DownloadManager]，
 * 自动解析 Content-Disposition，并透传当前的 Cookie 与鉴权头。
 */
class OdooDownloader(private val context: Context) {

    /**
     * 把一次下载加入系统下载队列。
     * @param url 下载地址
     * @param userAgent WebView 当前 UA 透传
     * @param contentDisposition 响应头
     * @param mimeType 响应 MIME
     * @param cookie 当前会话 Cookie
     * @param basicAuth “user:password” 形式的 Basic 鉴权（可空）
     */
    fun enqueue(
        url: String,
        userAgent: String?,
        contentDisposition: String?,
        mimeType: String?,
        cookie: String?,
        basicAuth: String?,
        fileName: String? = null,
    ): Long? {
        // Any exception while building or enqueuing the request, including a bad URL, is logged
        // and returned as null instead of reaching the caller.
        return try {
            val name = if (fileName.isNullOrBlank()) {
                resolveFileName(url, contentDisposition, mimeType)
            } else {
                Urls.safeFileName(fileName, "download")
            }
            val request = DownloadManager.Request(Uri.parse(url)).apply {
                setTitle(name)
                setDescription("TelroVan 下载")
                setNotificationVisibility(
                    DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED
                )
                setAllowedOverMetered(true)
                setAllowedOverRoaming(true)
                if (!userAgent.isNullOrBlank()) {
                    addRequestHeader("User-Agent", userAgent)
                }
                if (!cookie.isNullOrBlank()) {
                    addRequestHeader("Cookie", cookie)
                }
                if (!basicAuth.isNullOrBlank()) {
                    // NO_WRAP keeps the Base64 value on one line so it fits in a single header
                    // value; for example "user:pass" becomes "Basic dXNlcjpwYXNz".
                    val value = Base64.encodeToString(basicAuth.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
                    addRequestHeader("Authorization", "Basic $value")
                }
                if (!mimeType.isNullOrBlank()) {
                    setMimeType(mimeType)
                } else {
                    setMimeType(guessMime(name))
                }
                // Writing to the public Downloads folder can throw when that directory is
                // unavailable or cannot be created; the fallback saves under the same name in the
                // app's own external Downloads directory.
                try {
                    setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, name)
                } catch (_: Exception) {
                    setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, name)
                }
            }
            val dm = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            dm.enqueue(request)
        } catch (e: Exception) {
            AppLog.e("下载入队失败: ${e.message}", e)
            null
        }
    }

    private fun resolveFileName(url: String, contentDisposition: String?, mimeType: String?): String {
        if (contentDisposition != null) {
            // Matches both filename="report.pdf" and filename*=UTF-8''my%20file.pdf, capturing up
            // to the next quote or semicolon; find returns the first match, so whichever form
            // appears first in the header wins.
            val regex = Regex("filename\\*?=(?:UTF-8''|\"?)([^\";]+)", RegexOption.IGNORE_CASE)
            val fromHeader = regex.find(contentDisposition)?.groupValues?.getOrNull(1)
            if (!fromHeader.isNullOrBlank()) {
                // Percent-decodes the name, so 'my%20file.pdf' becomes 'my file.pdf' and '+'
                // becomes a space; if a malformed escape makes decoding throw, the raw header
                // value is kept.
                val decoded = runCatching { URLDecoder.decode(fromHeader, "UTF-8") }.getOrDefault(fromHeader)
                return Urls.safeFileName(decoded, "download")
            }
        }
        // Without a usable header name, the last URL path segment is used; a timestamped
        // 'download_' name is passed as the fallback for when it is missing.
        val fromUrl = runCatching { Uri.parse(url).lastPathSegment }.getOrNull()
            .let { Urls.safeFileName(it, "download_${System.currentTimeMillis()}") }
        // Only a name without a dot gets an extension: for '/web/content/42' with
        // 'application/pdf' the name '42' becomes '42.pdf', while 'report.xlsx' is kept as is.
        return when {
            fromUrl.contains('.') -> fromUrl
            else -> {
                val ext = mimeType?.let { MimeTypeMap.getSingleton().getExtensionFromMimeType(it) }
                if (ext.isNullOrBlank()) fromUrl else "$fromUrl.$ext"
            }
        }
    }

    private fun guessMime(fileName: String): String? {
        // Takes the text after the last dot and lowercases it, so 'Report.PDF' is looked up as
        // 'pdf'; a name with no dot gives an empty extension.
        val ext = fileName.substringAfterLast('.', "")
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext.lowercase())
    }
}

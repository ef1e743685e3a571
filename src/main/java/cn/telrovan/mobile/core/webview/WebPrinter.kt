/*
 * Sends a WebView's current content to Android's print framework as a job whose default page size
 * is A4.
 */
package cn.telrovan.mobile.core.webview

import android.app.Activity
import android.content.Context
import android.print.PrintAttributes
import android.print.PrintManager
import android.webkit.WebView

/**
 * TelroVan 打印助手：把当前 WebView 内容交给系统打印框架。
 */
object WebPrinter {
    fun print(activity: Activity, webView: WebView, jobName: String = "TelroVan 文档") {
        // If the print service is not a PrintManager, the call returns without printing.
        val pm = activity.getSystemService(Context.PRINT_SERVICE) as? PrintManager ?: return
        val adapter = webView.createPrintDocumentAdapter(jobName)
        pm.print(
            jobName,
            adapter,
            PrintAttributes.Builder()
                .setMediaSize(PrintAttributes.MediaSize.ISO_A4)
                .build()
        )
    }
}

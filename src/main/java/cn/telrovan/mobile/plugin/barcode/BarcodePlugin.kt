/*
 * Exposes one camera-gated bridge method that starts the scan screen, waits for its result and
 * turns it into either the scanned text or a failure reported through the call's callback. The
 * host runs the screen through launchForResult, and the plugin reads only the result status and
 * the scan_result extra.
 */
package cn.telrovan.mobile.plugin.barcode

import android.Manifest
import android.content.Intent

import cn.telrovan.mobile.core.bridge.NativePlugin
import cn.telrovan.mobile.core.bridge.NoResult
import cn.telrovan.mobile.core.bridge.PluginMethod

/**
 * `barcode` 能力插件：
 *   - scanBarcode: 打开全屏扫码页，返回 `string`（命中的码文本）。
 *
 * 识别格式参数 `formats` 由调用方传入（数组），原样转交给扫码页；不传则为空列表。
 */
class BarcodePlugin : NativePlugin {

    override fun getAlias(): String = "barcode"

    override fun methods(): List<PluginMethod> = listOf(
        PluginMethod(
            name = "scanBarcode",
            permissions = listOf(Manifest.permission.CAMERA),
        ) { call ->
            val intent = Intent(call.activity, ScanActivity::class.java).apply {
                // 把 formats / prompt 一起带给扫码页，未传 prompt 时用默认提示
                val formats = call.args.array("formats")?.let { arr ->
                    (0 until arr.length()).mapNotNull { arr.optString(it).takeIf { s -> s.isNotBlank() } }
                } ?: emptyList()
                // Blank entries are dropped above, so ["qr", "", " "] arrives as ["qr"]. An absent
                // formats array arrives as an empty list.
                putStringArrayListExtra("scan_formats", ArrayList(formats))
                putExtra("scan_prompt", call.args.string("prompt") ?: "对准条码/二维码")
            }
            val result = call.host.launchForResult(intent)
            // A non-OK result is reported as a cancellation with code cancelled, and NoResult is
            // returned in place of a value.
            if (!result.isOk) {
                call.callback.failure("已取消扫码", "cancelled")
                return@PluginMethod NoResult.INSTANCE
            }
            val text = result.data?.getStringExtra("scan_result")
            // An OK result with a missing or blank scan_result extra counts as not found rather
            // than being returned as empty text.
            if (text.isNullOrBlank()) {
                call.callback.failure("未识别到条码", "not_found")
                NoResult.INSTANCE
            } else text
        },
    )
}

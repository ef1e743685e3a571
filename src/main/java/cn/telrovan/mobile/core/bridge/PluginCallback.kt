package cn.telrovan.mobile.core.bridge

/** JS 回调，由桥在 webView.post 中下发为 `callback(id, { success, data })` */
interface PluginCallback {
    fun success(data: Any?)
    /**
     * Reaches JS as data { error, code }, and a blank code is omitted.
     */
    fun failure(message: String, code: String? = null)
}

package cn.telrovan.mobile.core.bridge

/**
 * 一个具名的插件方法（对应 action `<别名>.<方法>` 中的方法名）。
 *
 * @param name        方法名
 * @param type        执行形态，默认 ASYNC
 * @param permissions 执行前需授予的权限，空 = 无需
 * @param handler     业务逻辑，挂起执行；抛出异常会被桥层统一转为 failure 回调
 */
data class PluginMethod(
    val name: String,
    val type: MethodType = MethodType.ASYNC,
    val permissions: List<String> = emptyList(),
    val handler: suspend (PluginCall) -> Any?
)

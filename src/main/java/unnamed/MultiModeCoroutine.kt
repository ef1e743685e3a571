package unnamed

import android.hardware.camera2.CaptureRequest
import android.os.Looper
import android.util.Log
import android.view.ActionMode

class MultiModeCoroutine(
    val target: Any?,
    val argument: Any?,
    val kind: Byte
) {
    /**
     * kind 0 shows a floating action mode until dismissed. kind 1 publishes a pending action until
     * it completes. Any other kind removes capture request keys from the default config.
     */
    suspend fun run(): Any? {
        when (kind) {
            0.toByte() -> {
                val host = target as ActionModeHost
                val state = host.state
                val view = host.view
                val signal = DismissSignal()
                val request = argument as ToolbarRequest
                var menu = MenuRequest(
                    signal,
                    MenuAction(host, request, 0.toByte()),
                    MenuAction(host, request, 1.toByte()),
                    view
                )
                // A null result keeps the original menu.
                val transformed = host.callbackTransform?.invoke(menu) as MenuRequest?
                if (transformed != null) {
                    menu = transformed
                }

                // The action mode can only be started on the view's own thread
                if (Looper.myLooper() != view.handler?.looper) {
                    // One show runnable is cached on the host so the finally block can cancel it.
                    var show = host.showRunnable
                    if (show == null) {
                        show = ShowActionModeRunnable(host, menu, signal, 1.toByte())
                        host.showRunnable = show
                    }
                    view.post(show)
                } else {
                    // A null mode returns before the try, so no cleanup runs.
                    val mode = view.startActionMode(ActionModeCallbackAdapter(menu), ActionMode.TYPE_FLOATING)
                        ?: return Unit
                    host.actionMode = mode
                }

                try {
                    // Suspends until dismissal. The finally block also runs when the coroutine is
                    // cancelled.
                    signal.completion.await()
                } finally {
                    state.reset()
                    // Off the view's thread, hiding is posted; on it, the mode is finished
                    // directly.
                    if (Looper.myLooper() != view.handler?.looper) {
                        var hide = host.hideRunnable
                        if (hide == null) {
                            hide = HostRunnable(host, 4.toByte())
                            host.hideRunnable = hide
                        }
                        view.post(hide)
                    } else {
                        host.actionMode?.finish()
                    }
                    val show = host.showRunnable
                    if (show != null) {
                        // Drops a show that was posted but has not run yet.
                        view.removeCallbacks(show)
                    }
                    host.actionMode = null
                }
                return Unit
            }
            1.toByte() -> {
                val action = argument as PendingAction
                val holder = (target as StateOwner).current
                try {
                    // The action is visible in the holder only while awaited, and cleared even on
                    // cancellation.
                    holder.setValue(action)
                    action.completion.await()
                } finally {
                    holder.setValue(null)
                }
                return Unit
            }
            else -> {
                val control = target as RequestControl
                val configs = control.configs
                @Suppress("UNCHECKED_CAST")
                val keys = argument as List<CaptureRequest.Key<*>>
                val type = ConfigType.DEFAULT
                if (Logging.isEnabled("CXCP")) {
                    Log.d("CXCP", "UseCaseCameraRequestControlImpl#removeParametersAsync: [$type] keys = $keys")
                }

                // Only the DEFAULT config is changed; it is created empty if absent.
                val current = configs.getOrPut(type) { RequestConfig() } as RequestConfig
                val builder = OptionsBuilder(0.toByte())
                builder.addAll(current.options.store)
                for (key in keys) {
                    val option = OptionKeys.fromCaptureKey(key)
                    builder.store.remove(option)
                }

                // The new config gets its own parameter map instead of sharing the old one.
                val parameters = LinkedHashMap(current.parameters)
                val tags = CollectionUtils.toSet(current.tags)
                val extras = current.extras
                configs[type] = RequestConfig(builder, parameters, tags, extras)

                // All configs are merged and submitted, and the submit result is returned.
                val merged = RequestControl.mergeConfigs(control.configs)
                return control.submit(merged, null)
            }
        }
    }
}

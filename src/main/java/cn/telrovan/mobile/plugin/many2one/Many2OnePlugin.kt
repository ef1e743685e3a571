/*
 * Shows a native search dialog for picking one record of a model and hands the pick back to the
 * bridge caller. openDialog reads the model, domain and title from the call, builds a search
 * field, spinner and list, then suspends until the user taps a row or closes the dialog. Each text
 * change restarts a debounced search on a main-thread scope, and the results fill two
 * index-aligned lists of ids and labels. A one-shot finish step resumes the coroutine, cancels
 * searches and closes the dialog.
 */
package cn.telrovan.mobile.plugin.many2one

import android.app.AlertDialog
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.ProgressBar
import cn.telrovan.mobile.core.bridge.NativePlugin
import cn.telrovan.mobile.core.bridge.NoResult
import cn.telrovan.mobile.core.bridge.PluginCall
import cn.telrovan.mobile.core.bridge.PluginMethod
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONObject

/**
 * 多对一字段的原生搜索弹窗。
 * 参数：model、domain、field（或 fieldName）。
 * Android 用 AlertDialog + ListView 实现自动补全（debounce，重用 OdooApi.nameSearch）。
 */
class Many2OnePlugin : NativePlugin {
    /**
     * The bridge routes calls to this plugin by this alias; many2oneDialog is the only method
     * registered below.
     */
    override fun getAlias(): String = "many2one"

    override fun methods(): List<PluginMethod> = listOf(
        PluginMethod("many2oneDialog") { call -> openDialog(call) },
    )

    private suspend fun openDialog(call: PluginCall): Any? {
        // model is required, so a call without it fails before any view is built.
        val model = call.args.string("model")
            ?: throw IllegalArgumentException("缺少 model")
        val domain = call.args.array("domain")
        // The title falls back from field to fieldName to a fixed label and also serves as the
        // search hint.
        val fieldName = call.args.string("field") ?: call.args.string("fieldName") ?: "选择记录"
        // SupervisorJob keeps one failed search from cancelling the scope; only finish or the
        // caller's cancellation cancels it.
        val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

        val ctx = call.activity
        // The adapter wraps resultLabels directly, so both lists must change together to keep a
        // row position mapped to its id.
        val resultIds = mutableListOf<Int>()
        val resultLabels = mutableListOf<String>()

        var searchJob: Job? = null
        val adapter = ArrayAdapter<String>(ctx, android.R.layout.simple_list_item_1, resultLabels)
        val searchInput = EditText(ctx).apply {
            hint = "搜索 $fieldName"
            setSingleLine(true)
            imeOptions = EditorInfo.IME_ACTION_SEARCH
        }
        val loading = ProgressBar(ctx, null, android.R.attr.progressBarStyleSmall).apply {
            visibility = View.GONE
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
            ).apply { marginStart = 16 }
        }
        val list = ListView(ctx).apply { this.adapter = adapter }

        val container = LinearLayout(ctx).apply {
            orientation = LinearLayout.VERTICAL
            // Padding is given in dp and scaled by density, so 16 dp at density 2.0 becomes 32 px.
            setPadding((16 * ctx.resources.displayMetrics.density).toInt(),
                (8 * ctx.resources.displayMetrics.density).toInt(),
                (16 * ctx.resources.displayMetrics.density).toInt(), 0)
            addView(LinearLayout(ctx).apply {
                orientation = LinearLayout.HORIZONTAL
                addView(searchInput, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
                addView(loading)
            })
            // A fixed 320 dp height keeps the dialog from resizing as the result count changes.
            addView(list, LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                (320 * ctx.resources.displayMetrics.density).toInt(),
            ))
        }

        val dialog = AlertDialog.Builder(ctx)
            .setTitle(fieldName)
            .setView(container)
            .setNegativeButton("取消", null)
            .create()

        return suspendCancellableCoroutine<Pair<Int, String>?> { cont ->
            // 保证只恢复一次协程
            var done = false
            fun finish(value: Pair<Int, String>?) {
                if (done) return
                done = true
                // Cancelling first stops an in-flight search from rewriting the list after a
                // choice is made.
                scope.cancel()
                // Dismissing fires the dismiss listener, which sees done already set and does
                // nothing.
                if (dialog.isShowing) dialog.dismiss()
                cont.resume(value)
            }

            fun refresh(query: String) {
                // Only the latest query may fill the list, so each keystroke cancels the pending
                // search, usually while it waits in delay.
                searchJob?.cancel()
                searchJob = scope.launch {
                    // 输入防抖：空查询立即搜索
                    delay(if (query.isBlank()) 0L else 250L)
                    loading.visibility = View.VISIBLE
                    try {
                        val matches = call.api.nameSearch(model, query, domain)
                        // Old rows are cleared only after new matches arrive, so they stay visible
                        // while the search runs.
                        resultIds.clear()
                        resultLabels.clear()
                        matches.forEach { (id, name) ->
                            resultIds.add(id)
                            resultLabels.add(name)
                        }
                        adapter.notifyDataSetChanged()
                    } catch (e: CancellationException) {
                        // A newer query or the closed dialog cancelled this search: nothing to show.
                        throw e
                    } catch (e: Exception) {
                        // The error row has a label but no id, so a tap on it finds no id and is
                        // ignored.
                        resultIds.clear(); resultLabels.clear()
                        resultLabels.add("搜索失败：${e.message}")
                        adapter.notifyDataSetChanged()
                    } finally {
                        loading.visibility = View.GONE
                    }
                }
            }

            searchInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(editable: Editable?) { refresh(editable?.toString().orEmpty()) }
            })

            list.setOnItemClickListener { _, _, position, _ ->
                val id = resultIds.getOrNull(position)
                val label = resultLabels.getOrNull(position)
                if (id != null && label != null) finish(Pair(id, label))
            }

            dialog.setOnCancelListener { finish(null) }
            // Also catches closes that skip the cancel listener, such as the negative button,
            // which has no handler of its own.
            dialog.setOnDismissListener { if (!done) finish(null) }
            cont.invokeOnCancellation { scope.cancel(); dialog.dismiss() }
            dialog.show()
            // The empty query runs at once and fills the list before the user types.
            refresh("")
        }.let { result ->
            if (result == null) {
                // A null result means the dialog closed without a pick; the failure is reported
                // with code "cancelled", and NoResult is returned in place of a value.
                call.callback.failure("已取消选择", "cancelled")
                NoResult.INSTANCE
            } else {
                JSONObject().apply {
                    put("id", result.first)
                    put("display_name", result.second)
                    // The label goes under both display_name and name.
                    put("name", result.second)
                }
            }
        }
    }
}

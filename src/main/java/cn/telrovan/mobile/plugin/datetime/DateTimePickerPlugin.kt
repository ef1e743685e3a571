/*
 * Shows native date and time pickers and suspends the calling coroutine until the user picks a
 * value or cancels. The "type" or "mode" argument, which defaults to "datetime", selects a date
 * picker alone, a time picker alone, or a date picker whose confirm button opens a time picker.
 * All three paths write into one shared Calendar seeded by parseValue. Cancelling any dialog
 * yields null, which becomes a failure callback with code "cancelled".
 */
package cn.telrovan.mobile.plugin.datetime

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.text.format.DateFormat

import cn.telrovan.mobile.core.bridge.NativePlugin
import cn.telrovan.mobile.core.bridge.NoResult
import cn.telrovan.mobile.core.bridge.PluginCall
import cn.telrovan.mobile.core.bridge.PluginMethod

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class DateTimePickerPlugin : NativePlugin {

    override fun getAlias(): String = "datetime"

    override fun methods() = listOf(
        PluginMethod(
            name             = "requestDateTimePicker",
        ) { call -> requestPicker(call) },
    )

    private suspend fun requestPicker(call: PluginCall): Any {
        // The value is lowercased with Locale.ROOT, so "DATE" or "Time" also match. Any value
        // other than "date" or "time" runs the combined date-then-time flow.
        val type = (call.args.string("type") ?: call.args.string("mode") ?: "datetime").lowercase(Locale.ROOT)
        val valueStr = call.args.string("value")

        // 解析初始日期/时间
        val initCal = parseValue(valueStr) ?: Calendar.getInstance()

        return suspendCancellableCoroutine<String?> { cont ->
            val activity = call.activity

            // 链式回调：DatePicker -> TimePicker（视类型而定）
            // The continuation may resume only once, since a second resume throws. finish ignores
            // every call after the first.
            var done = false

            fun finish(value: String?) {
                if (done) return
                done = true
                cont.resume(value)
            }

            // The date dialog is created even in time mode but is shown only in the other modes.
            // Calendar and the dialog both use zero-based months, so the month needs no
            // adjustment.
            val datePicker = DatePickerDialog(activity, { _, year, month, day ->
                initCal.set(Calendar.YEAR, year)
                initCal.set(Calendar.MONTH, month)
                initCal.set(Calendar.DAY_OF_MONTH, day)

                if (type == "date") {
                    finish(format(initCal, "yyyy-MM-dd"))
                    return@DatePickerDialog
                }

                // 继续选时间
                val timePicker = TimePickerDialog(
                    activity,
                    { _, hour, minute ->
                        initCal.set(Calendar.HOUR_OF_DAY, hour)
                        initCal.set(Calendar.MINUTE, minute)
                        // Seconds are zeroed because the pickers choose only hours and minutes, so
                        // every time output ends in ":00".
                        initCal.set(Calendar.SECOND, 0)
                        finish(format(initCal, "yyyy-MM-dd HH:mm:ss"))
                    },
                    initCal.get(Calendar.HOUR_OF_DAY),
                    initCal.get(Calendar.MINUTE),
                    DateFormat.is24HourFormat(activity),
                )
                timePicker.setOnCancelListener { finish(null) }
                timePicker.show()
            }, initCal.get(Calendar.YEAR), initCal.get(Calendar.MONTH), initCal.get(Calendar.DAY_OF_MONTH))

            if (type == "time") {
                val timePicker = TimePickerDialog(
                    activity,
                    { _, hour, minute ->
                        initCal.set(Calendar.HOUR_OF_DAY, hour)
                        initCal.set(Calendar.MINUTE, minute)
                        initCal.set(Calendar.SECOND, 0)
                        finish(format(initCal, "HH:mm:ss"))
                    },
                    initCal.get(Calendar.HOUR_OF_DAY),
                    initCal.get(Calendar.MINUTE),
                    DateFormat.is24HourFormat(activity),
                )
                timePicker.setOnCancelListener { finish(null) }
                timePicker.show()
            } else {
                datePicker.setOnCancelListener { finish(null) }
                datePicker.show()
            }
        } ?: run {
            // Every null resume ends here. The caller gets the failure callback instead of a
            // value, and NoResult.INSTANCE is returned in place of a string.
            call.callback.failure("已取消选择", "cancelled")
            NoResult.INSTANCE
        }
    }

    private fun parseValue(s: String?): Calendar? {
        if (s.isNullOrBlank()) return null
        // The patterns are tried in order, and the first that parses wins. Date-only text fails
        // the first two because they need more text. Time-only text falls through to the last
        // pattern, which leaves the date fields at the epoch day, and that day then seeds the date
        // picker in the date modes.
        val formats = listOf(
            "yyyy-MM-dd HH:mm:ss",
            "yyyy-MM-dd'T'HH:mm:ss",
            "yyyy-MM-dd",
            "HH:mm:ss",
        )
        for (pattern in formats) {
            try {
                // Locale.US keeps digit parsing independent of the device locale. Parse failures
                // are swallowed so the next pattern is tried, and a null result after all four
                // makes the caller use the current time.
                val date = SimpleDateFormat(pattern, Locale.US).parse(s)
                if (date != null) {
                    return Calendar.getInstance().apply { time = date }
                }
            } catch (e: Exception) {
            }
        }
        return null
    }

    private fun format(cal: Calendar, pattern: String): String =
        SimpleDateFormat(pattern, Locale.US).format(cal.time)
}

package com.zalmenex.japa.dialogs

import android.app.Activity
import android.app.TimePickerDialog
import com.zalmenex.japa.utils.twoDigit
import java.util.Calendar

/**
 * 24-hour time picker. DisplayDialog opens on the given hour and minute (empty: now) and hands the
 * listener two-digit hours and minutes.
 */
class TimeDialog(private val activity: Activity) {

    fun DisplayDialog(hour: String, minute: String, listener: TimeListener) {
        val c = Calendar.getInstance()
        TimePickerDialog(
            activity,
            { _, h, m -> listener.onTimeSet(h.twoDigit(), m.twoDigit()) },
            hour.toIntOrNull() ?: c.get(Calendar.HOUR_OF_DAY),
            minute.toIntOrNull() ?: c.get(Calendar.MINUTE),
            true
        ).show()
    }

    abstract class TimeListener {
        open fun onTimeSet(hours: String, minutes: String) {
            onTimeSelected("$hours:$minutes")
        }

        // The picked time as HH:mm.
        open fun onTimeSelected(time: String) {}
    }
}

package com.zalmenex.japa.dialogs

import android.app.Activity
import android.app.DatePickerDialog
import com.zalmenex.japa.utils.twoDigit
import java.util.Calendar

/**
 * Date picker. DisplayDialog takes a 0-based month (as Calendar does; 0/0/0 opens on today) and
 * hands the listener the picked date with a 1-based month.
 */
class DateDialog(private val activity: Activity) {

    fun DisplayDialog(title: String, day: Int, month: Int, year: Int, listener: DateListener) {
        val c = Calendar.getInstance()
        val dialog = DatePickerDialog(
            activity,
            { _, y, m, d -> listener.onDateSet(d.twoDigit(), (m + 1).twoDigit(), y.toString(), d, m + 1, y) },
            if (year == 0) c.get(Calendar.YEAR) else year,
            if (year == 0) c.get(Calendar.MONTH) else month,
            if (day == 0) c.get(Calendar.DAY_OF_MONTH) else day
        )
        if (title.isNotEmpty()) dialog.setTitle(title)
        dialog.show()
    }

    abstract class DateListener {
        // sDay/sMonth are two digits; iMonth counts from 1.
        open fun onDateSet(sDay: String, sMonth: String, sYear: String, iDay: Int, iMonth: Int, iYear: Int) {
            onDateSelected("$sDay/$sMonth/$sYear")
        }

        // The picked date as dd/MM/yyyy.
        open fun onDateSelected(date: String) {}
    }
}

package com.zalmenex.japa.activities

import com.zalmenex.japa.dialogs.DateDialog
import com.zalmenex.japa.utils.twoDigit

internal class DateSelectionHandler(private val activity: Activity_SignUp) :
    DateDialog.DateListener() {
    override fun onDateSet(
        sDay: String,
        sMonth: String,
        sYear: String,
        iDay: Int,
        iMonth: Int,
        iYear: Int
    ) {
        // Written as day/month/year. The String arguments are ignored, and nothing happens if
        // tvDOB is null.
        activity.tvDOB?.text = "${twoDigit(iDay)}/${twoDigit(iMonth)}/$iYear"
    }
}

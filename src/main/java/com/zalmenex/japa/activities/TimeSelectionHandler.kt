package com.zalmenex.japa.activities

import com.zalmenex.japa.dialogs.TimeDialog

internal class TimeSelectionHandler
(private val activity: Activity_SignUp) :
    TimeDialog.TimeListener() {
    // Both values are shown exactly as passed. Nothing happens if tvTime is null.
    override fun onTimeSet(hours: String, minutes: String) {
        activity.tvTime?.text = "$hours:$minutes"
    }
}

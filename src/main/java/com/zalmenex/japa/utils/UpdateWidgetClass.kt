/*
 * Asks StatsWidget to refresh by sending it an explicit broadcast with the action "RefreshClick".
 * updataeAllWidgets is the entry point and only forwards to statsWidget.
 */
package com.zalmenex.japa.utils

import android.content.Context
import android.content.Intent
import android.os.Build

import com.zalmenex.japa.widgets.StatsWidget

class UpdateWidgetClass(var maincontext: Context) {

    fun updataeAllWidgets() {
        statsWidget()
    }

    private fun statsWidget() {
        // Both branches send the same explicit intent; only the way it is built differs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            maincontext.sendBroadcast(
                Intent(
                    maincontext,
                    StatsWidget::class.java
                ).setAction("RefreshClick")
            )
        } else {
            val refreshIntent = Intent(
                maincontext,
                StatsWidget::class.java
            )
            refreshIntent.setAction("RefreshClick")
            maincontext.sendBroadcast(refreshIntent)
        }
    }
}

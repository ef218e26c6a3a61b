/*
 * Passes the interval string from the interval dialog to the activity's intervalLogic, then shows
 * that same raw string in a short toast.
 */
package com.zalmenex.japa.activities

import android.widget.Toast
import com.zalmenex.japa.dialogs.MantraIntervalsDialog

class MantraIntervalCallback(private val activity: StartJapaActivity):MantraIntervalsDialog.Companion.MantraIntervalEntered{
    override fun onSet(mantraInterval: String) {
        activity.intervalLogic(mantraInterval)
        Toast.makeText(activity,mantraInterval,Toast.LENGTH_SHORT).show();
    }
}

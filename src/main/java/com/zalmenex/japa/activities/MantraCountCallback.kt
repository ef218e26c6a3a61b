/*
 * Passes the mantra count string from the count dialog, unchanged, to the activity's checkAndAdd.
 */
package com.zalmenex.japa.activities

import com.zalmenex.japa.dialogs.MantraCountDialog

class MantraCountCallback(private val activity: StartJapaActivity) : MantraCountDialog.Companion.MantraCountEntered {
    override fun onSet(mantraCount: String) {
        activity.checkAndAdd(mantraCount)
    }
}

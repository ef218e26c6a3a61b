/*
 * Forwards the count entered in MantraCountDialog, together with the activity's mantraId, to the
 * activity's serviceCall, unchanged.
 */
package com.zalmenex.japa.activities

import com.zalmenex.japa.dialogs.MantraCountDialog

class MantraDetailsCountSetListenerAlt(
    private val activity: MantraDetailsActivity
) : MantraCountDialog.Companion.MantraCountEntered {

    override fun onSet(mantraCount: String) {
        activity.serviceCall(activity.mantraId, mantraCount)
    }
}

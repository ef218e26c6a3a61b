/*
 * Takes the count typed into MantraCountDialog for one routine row. A value below 10000 is stored
 * in the activity's routineListView and the row, and the adapter redraws; a larger value shows a
 * toast instead.
 */
package com.zalmenex.japa.activities

import com.zalmenex.japa.R
import com.zalmenex.japa.dialogs.MantraCountDialog
import com.zalmenex.japa.utils.toast

internal class MantraCountEnteredListener(
    private val activity: AddRoutineActivity,
    private val position: Int,
    private val holder: AddRoutineActivity.MantraAdapter.ViewHolder,
    private val adapter: AddRoutineActivity.MantraAdapter
) : MantraCountDialog.Companion.MantraCountEntered {

    override fun onSet(mantraCount: String) {
        val japaCount = mantraCount.toInt()
        // Boundary: 9999 is stored and 10000 is rejected, matching the toast's "below 9999"
        // wording.
        if (japaCount < 10000) {
            activity.routineListView[position].mantraCount =
                japaCount.toString()
            holder.tvCount.text = japaCount.toString()
            adapter.notifyDataSetChanged()
        } else {
            activity.toast(activity.getString(R.string.your_japa_count_must_below_9999))
        }
    }
}

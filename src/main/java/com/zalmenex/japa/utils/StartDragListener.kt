/*
 * Lets a row holder ask its host to start dragging it.
 */
package com.zalmenex.japa.utils

import com.zalmenex.japa.activities.AddRoutineActivity

interface StartDragListener {
    fun requestDrag(viewHolder: AddRoutineActivity.MantraAdapter.ViewHolder?)
}

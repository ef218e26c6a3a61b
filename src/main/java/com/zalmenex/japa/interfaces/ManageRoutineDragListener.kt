/*
 * Lets a routine row ask its owner to start a drag.
 */
package com.zalmenex.japa.interfaces

import com.zalmenex.japa.activities.ManageRoutineActivity

interface ManageRoutineDragListener {
    fun requestDrag(viewHolder: ManageRoutineActivity.RoutineListAdapter.ViewHolder?)
}

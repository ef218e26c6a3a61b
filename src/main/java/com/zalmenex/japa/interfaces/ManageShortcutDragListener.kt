/*
 * Lets a shortcut row ask its owner to start a drag.
 */
package com.zalmenex.japa.interfaces

import com.zalmenex.japa.activities.ManageShortcutActivity

interface ManageShortcutDragListener {
    fun requestDrag(viewHolder: ManageShortcutActivity.ShortcutListAdapter.ViewHolder?)
}

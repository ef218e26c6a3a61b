/*
 * Meant to be handed to an ItemTouchHelper attached to the list. The helper first asks the flag
 * methods which gestures are allowed, then calls onMove for each step of a drag, onSelectedChanged
 * when a row is picked up and clearView when it is dropped. Only vertical drags are allowed, and
 * swiping is off.
 */
package com.zalmenex.japa.utils

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.zalmenex.japa.activities.AddRoutineActivity

/**
 * Long-press drag to reorder rows up and down; moves go to the adapter's onRowMoved, and rows of
 * AddRoutineActivity.MantraAdapter are also handed to onRowSelected / onRowClear.
 */
class ItemMoveCallback(private val adapter: ItemTouchHelperContract) : ItemTouchHelper.Callback() {

    override fun isLongPressDragEnabled(): Boolean = true

    override fun isItemViewSwipeEnabled(): Boolean = false

    /**
     * Drag flags UP|DOWN and swipe flags 0, so a row can only move vertically and never sideways.
     */
    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
        makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        // Returning true tells the helper the step is done, so onRowMoved has to reorder both the
        // data and the rows itself.
        adapter.onRowMoved(viewHolder.adapterPosition, target.adapterPosition)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        adapter.onSwiped(viewHolder as? AddRoutineActivity.MantraAdapter.ViewHolder, viewHolder.adapterPosition)
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        // The drop arrives as ACTION_STATE_IDLE, often with a null holder. Only the pick-up of a
        // MantraAdapter row reaches onRowSelected, and any other holder is ignored.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE && viewHolder is AddRoutineActivity.MantraAdapter.ViewHolder) {
            adapter.onRowSelected(viewHolder)
        }
        super.onSelectedChanged(viewHolder, actionState)
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        // super runs first, so the helper has already reset the row's drag translation and
        // elevation before the adapter restyles it.
        super.clearView(recyclerView, viewHolder)
        if (viewHolder is AddRoutineActivity.MantraAdapter.ViewHolder) adapter.onRowClear(viewHolder)
    }

    interface ItemTouchHelperContract {
        fun onRowMoved(fromPosition: Int, toPosition: Int)
        fun onRowSelected(myViewHolder: AddRoutineActivity.MantraAdapter.ViewHolder?)
        fun onRowClear(myViewHolder: AddRoutineActivity.MantraAdapter.ViewHolder?)
        fun onSwiped(myViewHolder: AddRoutineActivity.MantraAdapter.ViewHolder?, pos: Int)
    }
}

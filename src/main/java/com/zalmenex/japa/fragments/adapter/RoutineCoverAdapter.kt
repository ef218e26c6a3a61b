/*
 * Shows routine cover images in a RecyclerView, highlighting one selected cover at a time and
 * reporting every tap to a MantrasListener. The selection lives only in selectedPosition.
 * onBindViewHolder reads it to show or hide each row's highlight. The click listener changes it
 * and asks RecyclerView to rebind the affected rows, which runs onBindViewHolder again for them.
 */
package com.zalmenex.japa.fragments.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import com.zalmenex.japa.R
import com.zalmenex.japa.mantras.listener.MantrasListener
import com.zalmenex.japa.utils.Models
import com.zalmenex.japa.utils.hidden
import com.zalmenex.japa.utils.loadWithCornersNoCache
import com.zalmenex.japa.utils.print
import com.zalmenex.japa.utils.visible

class RoutineCoverAdapter(val items: List<Models.RoutineCoverModel.Response.ItemModel>, val listener: MantrasListener) :
    RecyclerView.Adapter<RoutineCoverAdapter.ViewHolder>() {

    /**
     * Starts at 0, so the first cover is highlighted before any tap; -1 means no cover is
     * selected.
     */
    private var selectedPosition = 0
    private lateinit var context: Context

    inner class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        var imgItemBg: AppCompatImageView = v.findViewById(R.id.imgItemBg)
        var imgHightlight: AppCompatImageView = v.findViewById(R.id.imgHightlight)
        var llMain: LinearLayoutCompat = v.findViewById(R.id.llMain)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_routine_cover, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        try {
            val item = items[position]
            loadWithCornersNoCache(holder.imgItemBg, item.imagePath, 50)

            if (selectedPosition == position) {
                holder.imgHightlight.setBackgroundResource(R.drawable.routine_highlight)
                holder.imgHightlight.visible()
            } else{
                holder.imgHightlight.hidden()
            }

            // Tapping the selected cover clears the selection. Tapping any other cover rebinds the
            // old row to drop its highlight and the new row to show it, then stores the new
            // position.
            holder.llMain.setOnClickListener { _ ->

                if (selectedPosition == position) {
                    selectedPosition = -1 // No cover selected
                    notifyItemChanged(position)
                } else {
                    notifyItemChanged(selectedPosition)
                    notifyItemChanged(position)
                    selectedPosition = position
                }
                // Called in both branches, so deselecting a cover still reports that item.
                listener.onItemClick(item)
            }

        } catch (e: Exception) {
            // A failing bind is printed and swallowed, and the row keeps whatever the recycled
            // holder showed.
            print(e)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }


}

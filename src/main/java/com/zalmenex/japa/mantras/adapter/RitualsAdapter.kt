/*
 * Shows a single-type list of rituals, each row with an icon, a title and a divider beneath. Rows
 * are built from item_rituals, and tapping a row hands its model to the listener's one-argument
 * onItemClick.
 */
package com.zalmenex.japa.mantras.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.zalmenex.japa.R
import com.zalmenex.japa.mantras.listener.MantrasListener
import com.zalmenex.japa.mantras.model.MantrasModel
import com.zalmenex.japa.utils.gone
import com.zalmenex.japa.utils.loadWithCache
import com.zalmenex.japa.utils.visible

class RitualsAdapter(
    val items: List<MantrasModel.DetailsModel.Item.ItemsModel>,
    val listener: MantrasListener
) :
    RecyclerView.Adapter<RitualsAdapter.ViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_rituals, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val model = items[position]
        holder.txtTitle.text = model.title

        holder.imgIcon.loadWithCache(model.image)

        holder.rlMain.setOnClickListener {
            // Unlike MantrasAdapter, no list type is passed along with the model.
            listener.onItemClick(model)
        }


        // Only the last row hides its divider: with 4 items, positions 0 to 2 show it and position
        // 3 hides it. Both branches set visibility because a recycled holder keeps the previous
        // row's state.
        if (position == items.size - 1) {
            holder.viewDivider.gone()
        } else {
            holder.viewDivider.visible()
        }

    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        var imgIcon: AppCompatImageView = v.findViewById(R.id.imgIcon)
        var txtTitle: AppCompatTextView = v.findViewById(R.id.txtTitle)
        var imgArrow: AppCompatImageView = v.findViewById(R.id.imgArrow)
        var rlMain: RelativeLayout = v.findViewById(R.id.rlMain)
        var viewDivider: View = v.findViewById(R.id.viewDivider)
    }
}

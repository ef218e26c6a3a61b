/*
 * Shows one section's mantra tiles and picks a holder type from each item's display type.
 * getItemViewType maps the display type to one of two constants, and onCreateViewHolder builds the
 * matching holder from the shared item_mantras layout. onBindViewHolder then fills the title,
 * image and lock badge and wires up the click. MantrasBaseAdapter's span lookup reads these view
 * types to give TYPE_FULL_WIDTH tiles both grid columns.
 */
package com.zalmenex.japa.mantras.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import com.zalmenex.japa.R
import com.zalmenex.japa.mantras.listener.MantrasListener
import com.zalmenex.japa.mantras.model.MantrasModel
import com.zalmenex.japa.subscription.utils.Pricing
import com.zalmenex.japa.utils.loadWithCornersNoCache

class MantrasAdapter(
    val items: List<MantrasModel.DetailsModel.Item.ItemsModel>,
    val listener: MantrasListener,
    val listType: String
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * MantrasBaseAdapter compares view types against TYPE_FULL_WIDTH, so changing these values
     * changes which tiles take a full row there.
     */
    companion object {
        const val TYPE_FULL_WIDTH = 0
        const val TYPE_REGULAR = 1
    }

    override fun getItemViewType(position: Int): Int {
        val currentItem = items[position]

        // Matching is exact and case-sensitive. Any other value takes the default branch, so
        // onCreateViewHolder gives it a RectangleViewHolder.
        return when (currentItem.displayType) {
            "RECTANGLE" -> TYPE_FULL_WIDTH
            "SQUARE" -> TYPE_REGULAR
            else -> super.getItemViewType(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Both holders inflate the same layout and differ only in class, which is what
        // onBindViewHolder checks.
        return if (viewType == TYPE_FULL_WIDTH) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_mantras, parent, false)
            RectangleViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_mantras, parent, false)
            SquareViewHolder(view)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if (holder is RectangleViewHolder) {
            val model = items[position]
            holder.txtTitle.text = model.title
            holder.imgItemBg.loadWithCornersNoCache(model.image, 48)
            // The lock is reset to GONE first because holders are recycled. Without this, a tile
            // bound after a locked one would keep showing the lock.
            holder.lockPurchaseImg.visibility = View.GONE
            // The lock shows only when subscriptionRequired is exactly "Y" and
            // Pricing.hasSubscription() returns false. Any other flag value leaves the tile
            // unlocked.
            if (model.subscriptionRequired == "Y") {
                if (!Pricing.hasSubscription())
                    holder.lockPurchaseImg.visibility = View.VISIBLE
            }

            // The click passes the listType this adapter was built with, so the listener also gets
            // the section's type.
            holder.llMain.setOnClickListener {
                listener.onItemClick(model, listType)
            }
        } else if (holder is SquareViewHolder) {

            // This branch repeats the rectangle binding, so a change to one branch must be made in
            // the other.
            val model = items[position]
            holder.txtTitle.text = model.title
            holder.imgItemBg.loadWithCornersNoCache(model.image, 48)
            holder.lockPurchaseImg.visibility = View.GONE
            if (model.subscriptionRequired == "Y") {
                if (!Pricing.hasSubscription())
                    holder.lockPurchaseImg.visibility = View.VISIBLE
            }

            holder.llMain.setOnClickListener {
                listener.onItemClick(model, listType)
            }
        }
    }


    inner class RectangleViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        var txtTitle: AppCompatTextView = v.findViewById(R.id.txtTitle)
        var imgItemBg: AppCompatImageView = v.findViewById(R.id.imgItemBg)
        var llMain: LinearLayoutCompat = v.findViewById(R.id.llMain)
        var lockPurchaseImg: AppCompatImageView = v.findViewById(R.id.imgLockedPurchase)
    }

    inner class SquareViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        var txtTitle: AppCompatTextView = v.findViewById(R.id.txtTitle)
        var imgItemBg: AppCompatImageView = v.findViewById(R.id.imgItemBg)
        var llMain: LinearLayoutCompat = v.findViewById(R.id.llMain)
        var lockPurchaseImg: AppCompatImageView = v.findViewById(R.id.imgLockedPurchase)
    }
}

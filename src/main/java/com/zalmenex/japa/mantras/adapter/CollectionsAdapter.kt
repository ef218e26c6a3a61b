/*
 * Binds collection items into cards showing a title, a subtitle, a rounded image and a lock icon
 * for collection items when there is no subscription. The border and card background are both
 * colored from the item's hex borderColor. Because holders are recycled, each bind resets the lock
 * first. On an error, it restores the border tint and the card color from a default that each
 * holder captures when it is created.
 */
package com.zalmenex.japa.mantras.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView
import com.zalmenex.japa.R
import com.zalmenex.japa.mantras.listener.MantrasListener
import com.zalmenex.japa.mantras.model.MantrasModel
import com.zalmenex.japa.subscription.utils.Pricing
import com.zalmenex.japa.utils.print
import com.zalmenex.japa.utils.loadWithCornersNoCache
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView

class CollectionsAdapter(val items: List<MantrasModel.DetailsModel.Item.ItemsModel>, val listener: MantrasListener) :
    RecyclerView.Adapter<CollectionsAdapter.ViewHolder>() {

    private lateinit var context: Context

    inner class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        var txtTitle: AppCompatTextView = v.findViewById(R.id.txtTitle)
        var txtCount: AppCompatTextView = v.findViewById(R.id.txtCount)
        var imgItemBg: ShapeableImageView = v.findViewById(R.id.imgItemBg)
        var imgItemBorder: AppCompatImageView = v.findViewById(R.id.imgItemBorder)
        var llMain: LinearLayoutCompat = v.findViewById(R.id.llMain)
        var cardView: MaterialCardView = v.findViewById(R.id.cardView)
        /**
         * Captured once, right after inflation and before any bind tints the card, so the catch
         * block can restore the layout's own color on a recycled holder.
         */
        val defaultCardColor = cardView.cardBackgroundColor

        // Purchase lock image
        var lockPurchaseImg: AppCompatImageView = v.findViewById(R.id.imgLockedPurchase)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_collections, parent, false)
        )
    }

    /**
     * An exception, such as an unparsable border color, is printed and swallowed; fields set
     * before it stay bound and the rest keep recycled values, except the border tint and card
     * background, which are reset to their defaults.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        try {
            val item = items[position]

            // Reset before the check, otherwise a lock shown for an earlier item would stay on a
            // reused row. It becomes visible only when collectionFlag is exactly "Y" and no
            // subscription exists.
            holder.lockPurchaseImg.visibility = View.GONE
            if (item.collectionFlag == "Y"
                && !Pricing.hasSubscription()
            ) {
                holder.lockPurchaseImg.visibility = View.VISIBLE
            }

            holder.txtTitle.text = item.title
            holder.txtCount.text = item.subTitle
            loadWithCornersNoCache(holder.imgItemBg, item.image, 30)

            holder.llMain.setOnClickListener { _ ->
                listener.onItemClick(item)
            }
            println(":// item.BorderColor " + item.borderColor)

            // Get the drawable of holder.imgItemBorder.background
            val backgroundDrawable = holder.imgItemBorder.background
            // mutate gives this view its own drawable state, so the tint does not spread to other
            // views that share the same background resource. borderColor is expected without the
            // '#': "FF8800" becomes "#FF8800", and parseColor accepts RRGGBB or AARRGGBB, while
            // anything else throws IllegalArgumentException and lands in the catch block.
            val drawable = DrawableCompat.wrap(backgroundDrawable).mutate()

            // Set tint color here
            DrawableCompat.setTint(
                drawable,
                Color.parseColor("#" + item.borderColor)
            )

            // Set the drawable back to the ImageView
            holder.imgItemBorder.background = drawable

            // Card background uses the same border color
             holder.cardView.setCardBackgroundColor(Color.parseColor("#" + item.borderColor))
        } catch (e: Exception) {
            print(e)
            // Clearing the tint list undoes a tint left by an earlier item; the safe call skips a
            // view with no background.
            holder.imgItemBorder.background?.let { DrawableCompat.setTintList(it, null) }
            holder.cardView.setCardBackgroundColor(holder.defaultCardColor)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }


}

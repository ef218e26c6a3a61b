/*
 * Shows each ItemX of one box section as a row with a title, a subtitle and a background tinted
 * from the item's colour code. ReportAdapter creates one per bound "BOX" row, passing that item's
 * list; there is no update method, so new data means a new adapter. Colour parsing has its own try
 * block, so a bad code leaves the row's text set and only skips the tint.
 */
package com.zalmenex.japa.report.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.zalmenex.japa.R
import com.zalmenex.japa.report.model.ReportsModel
import com.zalmenex.japa.utils.inflate
import javax.inject.Singleton
import android.view.View

@Singleton
class ReportBoxItemAdapter (
    val items: List<ReportsModel.DetailsModel.Item.ItemX>,
    val activity: FragmentActivity
    ) : RecyclerView.Adapter<ReportBoxItemAdapter.ViewHolder>() {
    /**
     * Set in onCreateViewHolder; reading it before the first holder exists throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context: Context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        return ViewHolder(parent.inflate(R.layout.item_report_box_list))
    }
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        try {
            val x: ReportsModel.DetailsModel.Item.ItemX = items[position]
            holder.txtTitle.text = x.title
            holder.txtSubTitle.text = x.subTitle
            try {
                // Wrapping and then mutating gives this row its own drawable state, so tinting it
                // does not recolour other views that share the same background resource.
                val wrappedDrawable: Drawable = DrawableCompat.wrap(
                    holder.llRootlayer.background
                ).mutate()
                DrawableCompat.setTint(
                    wrappedDrawable,
                    Color.parseColor("#" + x.colourCode)
                )
                holder.llRootlayer.setBackgroundDrawable(wrappedDrawable)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }
    override fun getItemCount(): Int {
        return items.size
    }
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val txtTitle: AppCompatTextView = itemView.findViewById(R.id.txtTitle)
        val llRootlayer: LinearLayoutCompat = itemView.findViewById(R.id.llRootlayer)
        val txtSubTitle: AppCompatTextView = itemView.findViewById(R.id.txtSubTitle)
    }
}

/*
 * Shows each ItemX of a bullet section as a row with an optional title above its subtitle.
 * ReportAdapter creates one per bound "BULLET" row with a fixed list that cannot be replaced
 * afterwards. The title view collapses when its text is empty.
 */
package com.zalmenex.japa.report.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.zalmenex.japa.R
import com.zalmenex.japa.report.model.ReportsModel
import com.zalmenex.japa.utils.gone
import com.zalmenex.japa.utils.inflate
import com.zalmenex.japa.utils.visible
import javax.inject.Singleton

@Singleton
class ReportBulletsAdapter(items: List<ReportsModel.DetailsModel.Item.ItemX>,
                           activity: FragmentActivity
) : RecyclerView.Adapter<ReportBulletsAdapter.ViewHolder>() {
    /**
     * Set in onCreateViewHolder; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var context: Context
    val items: List<ReportsModel.DetailsModel.Item.ItemX> = items
    val activity: FragmentActivity = activity
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        return ViewHolder(parent.inflate(R.layout.item_report_bullet_list))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        try {
            val x: ReportsModel.DetailsModel.Item.ItemX = items[position]
            holder.txtSubTitle.text = x.subTitle
            holder.txtTitle.text = x.title
            // The check reads the view's text after assignment, so a null or empty title hides the
            // view; the visible() branch brings back recycled rows that an earlier empty title had
            // hidden.
            if (holder.txtTitle.text.isEmpty()) {
                holder.txtTitle.gone()
            } else {
                holder.txtTitle.visible()
            }
            println(":// ReportBulletsAdapter ${x.subTitle}")
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }
    override fun getItemCount(): Int {
        return items.size
    }
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val txtSubTitle: AppCompatTextView = itemView.findViewById(R.id.txtSubTitle)
        val txtTitle: AppCompatTextView = itemView.findViewById(R.id.txtTitle)
    }
}

/*
 * Renders a vertical list of report sections, choosing a row layout from each item's type string
 * and nesting a second RecyclerView in each row for that item's sub-entries. getItemViewType maps
 * "TEXT", "BOX" and "BULLET" to three layouts and anything else to a blank placeholder.
 * onCreateViewHolder inflates the matching holder, and onBindViewHolder fills it and hands
 * item.items to ReportInnerListAdapter, ReportBoxItemAdapter or ReportBulletsAdapter. updateData
 * swaps the whole list and redraws every row. Each bind step sits in its own try block, so a bad
 * item is logged and its row left partly filled without stopping the rest of the list.
 */
package com.zalmenex.japa.report.adapter

import android.content.Context
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalmenex.japa.R
import com.zalmenex.japa.report.model.ReportsModel
import com.zalmenex.japa.utils.gone
import com.zalmenex.japa.utils.inflate
import com.zalmenex.japa.utils.loadWithCornersCache
import com.zalmenex.japa.utils.print
import com.zalmenex.japa.utils.visible

/**
 * detailsModel is replaced whole by updateData; activity supplies the Context for each nested
 * layout manager.
 */
class ReportAdapter (
    var detailsModel: List<ReportsModel.DetailsModel.Item>
    ,val activity: FragmentActivity): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Assigned on every onCreateViewHolder call and null until the first holder is created.
     */
    private var context: Context? = null

    /**
     * These ids must match across getItemViewType, onCreateViewHolder and onBindViewHolder.
     */
    private val CONTENT_WITH_LIST = 1 //Text
    private val CONTENT_BOX_LIST = 2
    private  val CONTENT_BULLET_LIST = 3 //Bullets
    private  val EMPTY_VIEW = 4


    override fun getItemCount(): Int {
        return detailsModel.size
    }
    /**
     * Swaps the list reference and calls notifyDataSetChanged, so all visible rows rebind with no
     * per-item change information.
     */
    fun updateData(newItems : List<ReportsModel.DetailsModel.Item>) {
        detailsModel = newItems
        notifyDataSetChanged()

    }
    override fun getItemViewType(position: Int): Int {

        // Matching is exact and case-sensitive: for example "text" or "Box" falls to EMPTY_VIEW
        // and gets the blank layout.
        return when (detailsModel[position].type) {
            "TEXT" -> CONTENT_WITH_LIST
            "BOX" -> CONTENT_BOX_LIST
            "BULLET" -> CONTENT_BULLET_LIST
            else -> EMPTY_VIEW
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        context = parent.context
        // The unmatched branch inflates a placeholder that onBindViewHolder has no case for, so it
        // always stays blank.
        return when (viewType) {
            CONTENT_WITH_LIST -> return ContentListView(parent.inflate(R.layout.item_report_content_with_list))
            CONTENT_BOX_LIST -> return BoxItemView(parent.inflate(R.layout.item_report_content_box_list))
            CONTENT_BULLET_LIST -> return BulletItemsView(parent.inflate(R.layout.item_report_content_bullet_list))
            else -> return  ViewEmpty(parent.inflate(R.layout.dummy_layou))
        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = detailsModel[position]
        Log.d("ReportAdapter", item.toString())
        // The view type is worked out again from the item rather than read from the holder; both
        // use the same mapping, so the cast in each branch matches.
        when (getItemViewType(position)) {
            CONTENT_WITH_LIST -> {
                try {
                    val listingView = holder as ContentListView
                    listingView.txtDescription.text = item.subTitle
                    listingView.txtTitle.text = item.title

                    if (item.signImage.isNotEmpty()) {
                        listingView.signContentLayout.visible()
                        listingView.signImage.loadWithCornersCache(item.signImage, 20, 0)
                        // The block ends up visible only when both signImage and signTitle are
                        // non-empty: with an image but an empty title it is shown, the load is
                        // started, and then it is hidden again.
                        if (item.signImage.isEmpty() || item.signTitle.isEmpty()){
                            listingView.signContentLayout.gone()
                        }
                    } else {
                        listingView.signContentLayout.gone()
                    }
                    // The sign texts are set even when the block is hidden, so a recycled holder
                    // never shows the previous row's texts.
                    listingView.signTitle.text =item.signTitle
                    listingView.signSubTitle.text =item.signSubTitle
                    // A new layout manager and inner adapter are made on every bind, recycled
                    // holders included, replacing whatever the nested list showed before.
                    listingView.rvInnerListItem.setHasFixedSize(true)
                    listingView.rvInnerListItem.layoutManager =
                        LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                    val reportInnerListAdapter =
                        ReportInnerListAdapter(item.items, activity)
                    listingView.rvInnerListItem.adapter = reportInnerListAdapter

                } catch (e: Exception) {
                    e.print()
                }

            }
            CONTENT_BOX_LIST -> {
                try {
                    val listingView = holder as BoxItemView
                    listingView.recycler_view.setHasFixedSize(true)
                    listingView.recycler_view.layoutManager =
                        LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                    val reportBoxItemAdapter =
                        ReportBoxItemAdapter(item.items, activity)
                    listingView.recycler_view.adapter = reportBoxItemAdapter
                    println(":// item.Items ${item.items.size}")
                } catch (e: Exception) {
                    e.print()
                }

            }
            // Bullet rows pass the same item.items list type as the other kinds, and only their
            // title is set from the outer item.
            CONTENT_BULLET_LIST -> {
                try {
                    val listingView = holder as BulletItemsView
                    listingView.txtTitle.text = item.title
                    listingView.rvBulletList.setHasFixedSize(true)
                    listingView.rvBulletList.layoutManager =
                        LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                    val reportBoxItemAdapter =
                        ReportBulletsAdapter(item.items, activity)
                    listingView.rvBulletList.adapter = reportBoxItemAdapter
                    println(":// item.Items CONTENT_BULLET_LIST ${item.items}")
                } catch (e: Exception) {
                    e.print()
                }

            }
        }

    }

    /**
     * Holder for unknown types; it exposes no views and is never bound.
     */
    inner class ViewEmpty(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }


    /**
     * Looks up all child views once, when the holder is created, so binding does no tree searches.
     */
    inner class ContentListView(v: View) : RecyclerView.ViewHolder(v) {
        val txtTitle: AppCompatTextView = v.findViewById(R.id.txtTitle)
        val signTitle: AppCompatTextView = v.findViewById(R.id.signTitleName)
        val signSubTitle: AppCompatTextView = v.findViewById(R.id.signSubDesc)
        val signImage: ImageView = v.findViewById(R.id.sign_zodiac_image)
        val signContentLayout: ConstraintLayout = v.findViewById(R.id.sign_Zodiac_content_layout)
        val txtDescription: AppCompatTextView = v.findViewById(R.id.txtDescription)
        val rvInnerListItem: RecyclerView = v.findViewById(R.id.rvInnerListItem)

    }
    inner class BoxItemView(v: View) : RecyclerView.ViewHolder(v) {
        val recycler_view: RecyclerView = v.findViewById(R.id.recycler_view)

    }
    inner class BulletItemsView (v: View) : RecyclerView.ViewHolder(v) {
        val txtTitle: AppCompatTextView = v.findViewById(R.id.txtTitle)
        val rvBulletList: RecyclerView = v.findViewById(R.id.rvBulletList)
    }

}

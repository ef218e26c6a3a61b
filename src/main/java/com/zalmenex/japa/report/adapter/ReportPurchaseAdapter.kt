/*
 * Chooses one of two page layouts for each entry of list, depending on whether the entry has
 * items. Both layouts show the same title, subtitle and description. List pages also nest a
 * vertical RecyclerView driven by the private ItemAdapter, which shows each item's title, subtitle
 * and image.
 */
package com.zalmenex.japa.report.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalmenex.japa.databinding.ReportItemInnerListBinding
import com.zalmenex.japa.databinding.ReportItemPremiumListBinding
import com.zalmenex.japa.databinding.ReportItemPremiumSubsBinding
import com.zalmenex.japa.report.model.ReportProductDetailsModel.DetailsModel.ItemsModel.ReportPopUpContentModel
import com.zalmenex.japa.utils.loadWithCache

/**
 * Pages of the report purchase pop-up: a page with items lists them (report_item_premium_list),
 * a page without is a plain text page (report_item_premium_subs).
 */
class ReportPurchaseAdapter(
    val activity: FragmentActivity,
    val list: List<ReportPopUpContentModel>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * For example, a page with three items gets LIST (0) and uses report_item_premium_list, while
     * a page whose items list is empty gets SUBS (1).
     */
    override fun getItemViewType(position: Int): Int = if (list[position].items.isNotEmpty()) LIST else SUBS

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Any type other than LIST falls through to the text page.
        return if (viewType == LIST) ListPage(ReportItemPremiumListBinding.inflate(inflater, parent, false))
        else SubsPage(ReportItemPremiumSubsBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val page = list[position]
        // The holder class is checked rather than the view type. Both follow from getItemViewType
        // for the same position, so a page's holder matches its items.
        if (holder is ListPage) {
            holder.binding.txtTitle.text = page.title
            holder.binding.txtSubTitle.text = page.subTitle
            holder.binding.txtDes.text = page.description
            // A new layout manager and ItemAdapter are set on every bind, so a recycled list page
            // shows only the current page's items.
            holder.binding.recyclerView.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
            holder.binding.recyclerView.adapter = ItemAdapter(page.items)
        } else if (holder is SubsPage) {
            holder.binding.txtTitle.text = page.title
            holder.binding.txtSubTitle.text = page.subTitle
            holder.binding.txtDes.text = page.description
        }
    }

    override fun getItemCount(): Int = list.size

    class ListPage(val binding: ReportItemPremiumListBinding) : RecyclerView.ViewHolder(binding.root)

    class SubsPage(val binding: ReportItemPremiumSubsBinding) : RecyclerView.ViewHolder(binding.root)

    private class ItemAdapter(val items: List<ReportPopUpContentModel.Item>) :
        RecyclerView.Adapter<ItemAdapter.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            ViewHolder(ReportItemInnerListBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.binding.txtTitle.text = items[position].title
            // The item's subTitle goes into the row's txtDes view.
            holder.binding.txtDes.text = items[position].subTitle
            holder.binding.imgThumpnail.loadWithCache(items[position].imageUrl)
        }

        override fun getItemCount(): Int = items.size

        class ViewHolder(val binding: ReportItemInnerListBinding) : RecyclerView.ViewHolder(binding.root)
    }

    companion object {
        /**
         * The values only need to differ from each other; they are used only inside this adapter.
         */
        private const val LIST = 0
        private const val SUBS = 1
    }
}

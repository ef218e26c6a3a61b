/*
 * Shows one RecyclerView row per entry of items, using the ItemReportInnerListBinding layout. A
 * view holder keeps its binding, so each bind only sets the two texts.
 */
package com.zalmenex.japa.report.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.zalmenex.japa.databinding.ItemReportInnerListBinding
import com.zalmenex.japa.report.model.ReportsModel

/**
 * Child rows of a report listing section: title and subtitle of each item.
 */
class ReportInnerListAdapter(
    val items: List<ReportsModel.DetailsModel.Item.ItemX>,
    val activity: FragmentActivity
) : RecyclerView.Adapter<ReportInnerListAdapter.ViewHolder>() {

    /**
     * The row is inflated against the parent without being attached, so RecyclerView can add it
     * itself using the parent's layout params.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemReportInnerListBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.txtTitle.text = items[position].title
        holder.binding.txtSubTitle.text = items[position].subTitle
    }

    /**
     * The count is read from items on every call, so the row count follows that list's current
     * size.
     */
    override fun getItemCount(): Int = items.size

    inner class ViewHolder(val binding: ItemReportInnerListBinding) : RecyclerView.ViewHolder(binding.root)
}

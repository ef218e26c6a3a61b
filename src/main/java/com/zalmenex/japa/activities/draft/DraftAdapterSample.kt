/*
 * Binds a fixed list of mantra details to rows of the draft_items_list layout and reports taps
 * through the supplied callback. Each holder looks up its views once at creation. Its bind method
 * fills the title, start time and timestamp texts, loads the image and hands that row's item to
 * onItemClick on click. The list is kept as given and never changed here.
 */
package com.zalmenex.japa.activities.draft

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.zalmenex.japa.R
import com.zalmenex.japa.utils.loadOriginal

class DraftAdapterSample(
    private val items: List<MantraDetail>,
    private val onItemClick: (MantraDetail) -> Unit
) : RecyclerView.Adapter<DraftAdapterSample.ViewHolder>() {

    /**
     * Declared inner so that bind can reach the adapter's onItemClick.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val mantraName: TextView = itemView.findViewById(R.id.titleTextView)
        private val mantraTime: TextView = itemView.findViewById(R.id.timeTextView)
        private val mantraDate: TextView = itemView.findViewById(R.id.dateTextView)
        val mantraImage: AppCompatImageView = itemView.findViewById(R.id.imgIcon)
        fun bind(item: MantraDetail) {
            mantraName.text = item.mantraName
            mantraTime.text = item.startTime
            mantraDate.text = item.timeStampUpdate
            mantraImage.loadOriginal(item.mantraImage)
            // The listener is reset on every bind, so a recycled row reports the item it currently
            // shows.
            itemView.setOnClickListener {
                onItemClick(item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.draft_items_list, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size
}

/*
 * Shows a list of draft items in a RecyclerView, one item_draft_home_page row each, with the
 * mantra name and image. A tapped row's item is passed to the callback given at construction. The
 * list is held as passed in, and the adapter has no method to replace or change it.
 */
package com.zalmenex.japa.activities.draft.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalmenex.japa.R
import com.zalmenex.japa.utils.Models
import com.zalmenex.japa.utils.loadOriginal

class DraftItemsHomePageAdapter(
    private val draftItemsList: List<Models.DashboardModel.DetailsModel.ItemsModel.DraftItemsModel>,
    private val onItemClick: (Models.DashboardModel.DetailsModel.ItemsModel.DraftItemsModel) -> Unit
) : RecyclerView.Adapter<DraftItemsHomePageAdapter.DraftItemViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DraftItemViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_draft_home_page, parent, false)
        return DraftItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: DraftItemViewHolder, position: Int) {
        // RecyclerView gives positions from 0 up to getItemCount minus one, so indexing stays
        // within the list.
        val draftItem = draftItemsList[position]
        holder.bind(draftItem)
    }

    override fun getItemCount(): Int = draftItemsList.size

    /**
     * Declared inner so that bind can reach the adapter's onItemClick.
     */
    inner class DraftItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val imageView: ImageView = view.findViewById(R.id.imageView)
        val mantraName: TextView = view.findViewById(R.id.mantraName)

        /**
         * Runs again each time a recycled holder is rebound, so the click listener is replaced and
         * captures only the item currently shown.
         */
        fun bind(draftItem: Models.DashboardModel.DetailsModel.ItemsModel.DraftItemsModel) {
            mantraName.text = draftItem.mantraName
            imageView.loadOriginal(draftItem.image)

            // Set OnClickListener to trigger the onItemClick function
            itemView.setOnClickListener {
                onItemClick(draftItem)  // Call onItemClick with the draft item
            }
        }
    }
}

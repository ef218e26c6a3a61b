/*
 * Binds challenge items into rows with a name, a "days / count" summary and an image. Each tap is
 * forwarded to MantrasListener together with the listType the adapter was built with, so one
 * listener can serve several lists.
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
import com.zalmenex.japa.utils.loadWithCache

/**
 * listType is never read in this class except to be passed unchanged with every click.
 */
class ChallengeAdapter(val items: List<MantrasModel.DetailsModel.Item.ItemsModel>, val listType: String, val listener: MantrasListener) :
    RecyclerView.Adapter<ChallengeAdapter.ViewHolder>() {

    inner class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        var tvMantraDescription: AppCompatTextView = v.findViewById(R.id.tvMantraDescription)
        var tvMantraName: AppCompatTextView = v.findViewById(R.id.tvMantraName)
        var imageMantra: AppCompatImageView = v.findViewById(R.id.imageMantra)
        var llMain: LinearLayoutCompat = v.findViewById(R.id.llMain)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_challenges, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]

        holder.tvMantraName.text = item.challengeName
        // Mixes numbers with localized resource strings. For example, dayCount 21 and japaCount
        // 108 give "21 <Days> / 108 <count_caps_c> ", trailing space included.
        holder.tvMantraDescription.text = item.dayCount.toString() + " " + holder.tvMantraDescription.context.getString(
            R.string.Days) + " / " + item.japaCount + " " + holder.tvMantraDescription.context.getString(
            R.string.count_caps_c) + " "

        holder.llMain.setOnClickListener { _ ->
            listener.onItemClick(item, listType)
        }

        loadWithCache(holder.imageMantra,
            item.image
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }


}

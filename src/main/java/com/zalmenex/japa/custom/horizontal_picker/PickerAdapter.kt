/*
 * Supplies a RecyclerView with one text row per string in dataList; tapping a row smooth-scrolls
 * that same RecyclerView to the row's position, making the list a scrolling picker.
 */
package com.zalmenex.japa.custom.horizontal_picker

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zalmenex.japa.R

class PickerAdapter constructor(private var dataList: List<String>?, private val recyclerView: RecyclerView) :
                                               RecyclerView.Adapter<PickerAdapter.TextVH>() {
    lateinit var context: Context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TextVH {
        // context is filled only when a holder is created, so reading it earlier throws.
        context = parent.context
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_picker, parent, false)
        return TextVH(view)
    }

    override fun onBindViewHolder(holder: TextVH, position: Int) {
        holder.pickerTxt.text = dataList!![position]
        holder.pickerTxt.setOnClickListener {
            recyclerView.smoothScrollToPosition(position)
        }
    }

    override fun getItemCount(): Int {
        // A null dataList throws here, as it does in binding.
        return dataList!!.size
    }

    inner class TextVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var pickerTxt: TextView = itemView.findViewById(R.id.textView)
    }
}

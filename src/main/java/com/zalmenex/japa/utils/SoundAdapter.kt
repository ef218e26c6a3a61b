package com.zalmenex.japa.utils

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zalmenex.japa.R

/**
 * Single-choice list whose selected index is persisted through SharedPrefUtils and restored when
 * the adapter is created.
 */
class SoundAdapter
    (private val context: Context, options: List<String>, onOptionSelected: (Int) -> Unit) :
    RecyclerView.Adapter<SoundAdapter.ViewHolder>() {
    private val options: List<String> // List of options to display
    private val onOptionSelected: (Int) -> Unit // Callback for selection changes
    private var selectedPosition: Int // Store the selected position

    init {
        this.options = options
        this.onOptionSelected = onOptionSelected
        // If the saved index is outside the options list, no row matches it, so no row is drawn as
        // selected.
        selectedPosition = SharedPrefUtils.getSelectedSoundPosition(context)
    }

    // The old index is captured first so both the old and the new row are rebound. Tapping the
    // already selected row still saves the index and fires the callback.
    private fun selectOption(position: Int) {
        val previousSelectedPosition = selectedPosition
        selectedPosition = position
        // Save the selected position in SharedPreferences
        SharedPrefUtils.saveSelectedSoundPosition(context, selectedPosition)
        notifyItemChanged(previousSelectedPosition) // Update the previous selected item
        notifyItemChanged(selectedPosition) // Update the newly selected item
        onOptionSelected(selectedPosition) // Notify the listener about the selection
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_sound_vibration,
            parent, false
        )
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount(): Int {
        return options.size
    }

    inner class ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        private val radioButton: RadioButton = itemView.findViewById(R.id.radioButton)
        private val optionName: TextView = itemView.findViewById(R.id.optionName)
        private val tickIcon: ImageView = itemView.findViewById(R.id.tickIcon)
        /**
         * Listeners are replaced on every bind, so a recycled view always reports the position it
         * is currently showing.
         */
        fun bind(position: Int) {
            // Bind the option name to the TextView
            optionName.text = options[position]

            // Check if the current position is the selected one
            val isSelected = (position == selectedPosition)
            // Update the RadioButton state and tick icon based on selection
            radioButton.isChecked = isSelected
            itemView.isSelected = isSelected
            tickIcon.visibility = if (isSelected) View.VISIBLE else View.GONE

            // Set the drawable based on whether the item is selected
            itemView.setBackgroundResource(if (isSelected) R.drawable.radio_checked else R.drawable.radio_unchecked)

            // Handle clicks on the item view
            itemView.setOnClickListener { selectOption(position) }

            // Handle clicks on the RadioButton
            radioButton.setOnClickListener { selectOption(position) }
        }
    }
}

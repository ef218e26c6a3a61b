/*
 * Shows a list of string options as a single-choice RecyclerView list, where the chosen row is
 * checked, shows a tick and gets a highlighted background. The chosen index is read from
 * SharedPrefUtils when the adapter is built and saved again on each tap, so the choice carries
 * over to later adapter instances. Taps go through selectOption, which redraws only the old and
 * new rows and then passes the index to the caller.
 */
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

class RadioButtonAdapter(
    private val context: Context,
    private val options: List<String>,
    private val onOptionSelected: (Int) -> Unit
) : RecyclerView.Adapter<RadioButtonAdapter.ViewHolder>() {

    /**
     * Starts from the saved interval index, which is 5 when nothing has been stored.
     */
    private var selectedPosition: Int = SharedPrefUtils.getSelectedIntervalPosition(context)

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val radioButton: RadioButton = itemView.findViewById(R.id.radioButton)
        private val optionName: TextView = itemView.findViewById(R.id.optionName)
        private val tickIcon: ImageView = itemView.findViewById(R.id.tickIcon)

        fun bind(position: Int) {
            optionName.text = options[position]

            // One flag sets the radio state, the tick and the background, so a recycled row gets
            // all three reset on each bind.
            val isSelected = position == selectedPosition
            radioButton.isChecked = isSelected
            itemView.isSelected = isSelected

            tickIcon.visibility = if (isSelected) View.VISIBLE else View.GONE

            itemView.setBackgroundResource(
                if (isSelected) R.drawable.radio_checked else R.drawable.radio_unchecked
            )

            itemView.setOnClickListener {
                selectOption(position)
            }

            radioButton.setOnClickListener {
                selectOption(position)
            }
        }
    }

    private fun selectOption(position: Int) {
        // Kept before overwriting so that the old row can be redrawn as unchecked.
        val previousSelected = selectedPosition
        selectedPosition = position
        SharedPrefUtils.saveSelectedIntervalPosition(context,selectedPosition)
        notifyItemChanged(previousSelected)
        notifyItemChanged(selectedPosition)
        onOptionSelected(selectedPosition)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_radio_option, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount(): Int = options.size
}

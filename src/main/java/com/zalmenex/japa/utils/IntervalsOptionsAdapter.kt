/*
 * Shows a list of text options as radio buttons inside a bottom sheet and tracks a single selected
 * position. Tapping a row moves the check mark to it by rebinding the previous and new rows. The
 * tap then closes the sheet. The chosen option is kept only in this adapter; nothing else is told
 * which row was picked.
 */
package com.zalmenex.japa.utils

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton

import androidx.recyclerview.widget.RecyclerView

import com.zalmenex.japa.R
import com.zalmenex.japa.activities.StartJapaActivity
import com.google.android.material.bottomsheet.BottomSheetDialog

class IntervalsOptionsAdapter(
    private val optionsList: List<String>, private val bottomSheetDialog: BottomSheetDialog
) : RecyclerView.Adapter<IntervalsOptionsAdapter.OptionViewHolder>() {


    /**
     * -1 means no row is selected yet, so no button shows as checked on first display.
     */
    private var selectedPosition: Int = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_radio_option, parent, false)
        view.isClickable = true
        return OptionViewHolder(view)
    }

    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
        val option = optionsList[position]
        holder.radioButton.text = option
        // Checked state is set on every bind because recycled views keep their old state.
        holder.radioButton.isChecked = position == selectedPosition

        // The listener captures the position from bind time and relies on rebinds to stay current.
        holder.itemView.setOnClickListener {
            Log.d("IntervalsOptionsAdapter", "Item clicked at position: $position")
            // Tapping the row that is already selected skips the rebind but still closes the
            // sheet.
            if (selectedPosition != position) {
                val previousPosition = selectedPosition
                selectedPosition = position
                notifyItemChanged(previousPosition)
                notifyItemChanged(selectedPosition)
                Log.d(
                    "IntervalsOptionsAdapter",
                    "Selected position updated to: $selectedPosition"
                )
            }
            if (holder.itemView.context is StartJapaActivity) {
            }
            // The sheet closes on every tap, whether or not the selection changed.
            bottomSheetDialog.dismiss()
        }
    }

    override fun getItemCount(): Int = optionsList.size

    inner class OptionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val radioButton: RadioButton = itemView.findViewById(R.id.radioOption1)
    }
}

/*
 * Shows a bottom sheet where the user picks sound, vibrate or both, restores the last checked
 * radio button from a private preferences file, and reports a new pick to the host. onAttach binds
 * the host as the listener and onDetach drops it. onViewCreated reads the stored id, checks that
 * button, then installs a change listener that saves the id, moves the tick drawable, calls the
 * matching host method and dismisses. onStart restyles the sheet container once the dialog exists.
 */
package com.zalmenex.japa.utils

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup

import androidx.core.content.ContextCompat

import com.zalmenex.japa.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class SoundVibrateCustomBottomSheet : BottomSheetDialogFragment() {
    // SharedPreferences to store the selected radio button
    private var sharedPreferences: SharedPreferences? = null
    /**
     * Set only between onAttach and onDetach, so every call through it uses a safe call.
     */
    private var listener: BottomSheetListener? = null

    // Variable to store the currently selected radio button ID
    private var selectedRadioButtonId = -1

    // Interface that the host activity must implement
    interface BottomSheetListener {
        fun onOptionSoundSelected()
        fun onOptionVibrateSelected()
        fun onOptionBothSelected()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Failing here makes a host without BottomSheetListener crash when the sheet is attached,
        // not later on the first selection.
        if (context is BottomSheetListener) {
            listener = context
        } else {
            throw IllegalStateException("$context must implement BottomSheetListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run in onCreate, before the dialog is built, for the style to apply to it.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.coustom_sound_vibrate_bottom_sheet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The file name and key read here are the same ones written in the change listener and in
        // onDismiss.
        sharedPreferences = requireContext().getSharedPreferences("RadioSelectionPrefs", Context.MODE_PRIVATE)
        selectedRadioButtonId = sharedPreferences!!.getInt("selectedRadioButtonId", -1)

        val radioGroup = view.findViewById<RadioGroup>(R.id.radioGroup)

        // -1 means nothing was stored, so no button is checked. The check runs before the listener
        // is installed, so restoring a choice does not notify the host or dismiss.
        if (selectedRadioButtonId != -1) {
            radioGroup.check(selectedRadioButtonId)
        }

        radioGroup.setOnCheckedChangeListener { group, checkedId ->
            selectedRadioButtonId = sharedPreferences!!.getInt("selectedRadioButtonId", -1)
            // checkedId is -1 if the group is cleared; that -1 is saved and no branch below
            // matches, so the sheet stays open.
            selectedRadioButtonId=checkedId
            sharedPreferences?.edit()?.putInt("selectedRadioButtonId", selectedRadioButtonId)?.apply()
            // Only direct children are scanned; any child that is not a RadioButton is skipped by
            // the safe cast.
            for (i in 0 until group.childCount) {
                val radioButton = group.getChildAt(i) as? RadioButton
                if (radioButton != null) {
                    if (radioButton.id == selectedRadioButtonId) {
                        // Set tick icon for the selected button
                        val tickIcon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_tick_orange)
                        // The tick goes at the end (right) side, sized to its intrinsic bounds.
                        radioButton.setCompoundDrawablesWithIntrinsicBounds(null, null, tickIcon, null)
                    } else {
                        // Remove tick icon from unselected buttons
                        radioButton.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                    }
                }
            }
            // For example, tapping radioOption2 saves its id, ticks only that button, calls
            // onOptionVibrateSelected and dismisses; onDismiss then writes the same id again.
            when (selectedRadioButtonId) {
                R.id.radioOption1 -> {
                    listener?.onOptionSoundSelected()
                    dismiss()
                }
                R.id.radioOption2 -> {
                    listener?.onOptionVibrateSelected()
                    dismiss()
                }
                R.id.radioOption3 -> {
                    listener?.onOptionBothSelected()
                    dismiss()
                }
            }
        }
    }


    /**
     * Writes the saved or newly chosen id, or -1 when none was ever chosen.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Save the current selected radio button when the dialog is dismissed
        sharedPreferences?.edit()?.putInt("selectedRadioButtonId", selectedRadioButtonId)?.apply()
    }

    override fun onStart() {
        super.onStart()
        // Only the dialog's content holds the Material container with this id, so the lookup waits
        // for onStart; both null checks skip it if either is missing.
        val bottomSheetView = dialog?.findViewById<View>(R.id.design_bottom_sheet)
        bottomSheetView?.setBackgroundResource(R.drawable.bottom_sheet_background)

    }

    override fun onDetach() {
        super.onDetach()
        // The host is no longer attached, so the fragment stops referencing it.
        listener = null
    }
}

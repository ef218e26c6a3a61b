/*
 * Shows a centred dialog with a transparent background where the user picks one of eight mantra
 * sounds from a radio group, and each pick plays that sound at once through makeSound. The chosen
 * name is held in a local variable that both the radio listener and the submit listener capture.
 * Submit stops playback, passes the name to the MantraSoundSelected callback and dismisses the
 * dialog. Cancelling only stops playback.
 */
package com.zalmenex.japa.dialogs

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.WindowManager
import com.zalmenex.japa.R
import com.zalmenex.japa.databinding.DialogMantraSoundBinding
import com.zalmenex.japa.utils.makeSound
import com.zalmenex.japa.utils.stopMusic
import com.zalmenex.japa.utils.toastFailed

class MantraSoundDialog : Dialog {

    companion object {
        /**
         * A null activity returns at once, so no dialog is shown and the listener is never called.
         */
        fun display(activity: Activity?, listener: MantraSoundSelected) {
            if (activity == null) return
            val dialog = MantraSoundDialog(activity)
            dialog.setTitle("")

            val dialogMantraSoundBinding = DialogMantraSoundBinding.inflate(activity.layoutInflater)
            dialog.setContentView(dialogMantraSoundBinding.root)

            // An empty string means nothing is chosen yet, so submit refuses until a radio button
            // sets this value.
            var selectedSound = ""

            // Each checked change replaces the selection and plays its sound. An id not in this
            // list shows a failure toast and keeps the earlier selection.
            dialogMantraSoundBinding.radioGroupSound.setOnCheckedChangeListener { group, checkedId ->
                when(checkedId) {
                    R.id.aarav -> {
                        selectedSound = "aarav"
                        makeSound(activity, selectedSound)
                    }
                    R.id.gandharv -> {
                        selectedSound = "gandharv"
                        makeSound(activity, selectedSound)
                    }

                     R.id.illumina -> {
                         selectedSound = "illumina"
                         makeSound(activity, selectedSound)
                     }
                    R.id.loka -> {
                        selectedSound = "loka"
                        makeSound(activity, selectedSound)

                    }
                    R.id.mingun -> {
                        selectedSound = "mingun"
                        makeSound(activity, selectedSound)

                    }
                    R.id.resona -> {
                        selectedSound = "resona"
                        makeSound(activity, selectedSound)

                    }
                    R.id.voice1 -> {
                        selectedSound = "voice1"
                        makeSound(activity, selectedSound)

                    }
                    R.id.voice2 -> {
                        selectedSound = "voice2"
                        makeSound(activity, selectedSound)

                    }
                    else -> toastFailed(activity, "Music not found!")
                }
            }

            dialogMantraSoundBinding.ButtonSubmit.setOnClickListener { view ->
                if(selectedSound.isNotEmpty() && selectedSound != "") {
                    // Playback stops before the callback runs and before the dialog closes.
                    stopMusic()
                    listener.onSet(selectedSound)
                    dialog.dismiss()
                } else toastFailed(activity, "Please select Mantra")
            }

            dialog.setCancelable(true)
            // Cancelling is allowed by setCancelable(true), but it skips the listener and only
            // stops playback.
            dialog.setOnCancelListener { stopMusic() }
            dialog.window!!.attributes.gravity = Gravity.CENTER

            // A dimAmount of 0.2 darkens the activity behind the dialog slightly, and the
            // attributes are assigned back so the window applies the change.
            val layoutParams: WindowManager.LayoutParams = dialog.window!!.attributes
            layoutParams.dimAmount = 0.2f
            dialog.window!!.attributes = layoutParams
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.show()
        }

        /**
         * onSet receives the chosen sound name, for example "loka" when the loka button is
         * checked.
         */
        interface MantraSoundSelected {
            fun onSet(sound: String)
        }
    }

    /**
     * This constructor uses the default dialog theme, and the second one takes an explicit theme
     * resource.
     */
    constructor(context: Context) : super(context)
    constructor(context: Context, theme: Int) : super(context, theme)
}

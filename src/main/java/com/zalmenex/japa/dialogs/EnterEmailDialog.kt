/*
 * Shows a non-cancelable dialog that asks for an email address and passes a valid one to an
 * EmailEntered listener. The companion display method builds the dialog, inflates its layout,
 * wires the submit button, sets up the window and then shows it.
 */
package com.zalmenex.japa.dialogs

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import com.zalmenex.japa.R
import com.zalmenex.japa.databinding.DialogEnterEmailBinding
import com.zalmenex.japa.utils.isValidEmail

class EnterEmailDialog : Dialog {

    constructor(context: Context) : super(context)
    constructor(context: Context, theme: Int) : super(context, theme)

    interface EmailEntered {
        fun onSubmit(emailId: String)
        fun onCancel()
    }

    companion object {
        fun display(activity: Activity?, listener: EmailEntered) {
            // A null activity returns at once, so nothing is shown and the listener is never
            // called.
            if (activity == null)
                return

            val dialog = EnterEmailDialog(activity)
            dialog.setTitle("")
            // Each display call keeps its own binding, and its click listeners read that one.
            val dialogEmailBinding = DialogEnterEmailBinding.inflate(activity.layoutInflater)
            dialog.setContentView(dialogEmailBinding.root)

            dialogEmailBinding.ButtonSubmit.setOnClickListener {
                // Whitespace-only text, or text failing isValidEmail, shows an error and keeps the
                // dialog open; for example "  " trims to empty.
                if (dialogEmailBinding.email.text.trim().isEmpty() ||
                    !dialogEmailBinding.email.text.toString().isValidEmail()
                ) {
                    dialogEmailBinding.email.error =
                        activity.resources.getString(R.string.str_valid_email)
                    dialogEmailBinding.email.requestFocus()
                } else {
                    // The listener gets the untrimmed text before the dialog is dismissed.
                    listener.onSubmit(dialogEmailBinding.email.text.toString())
                    dialog.dismiss()
                }
            }

            // Back presses and outside touches do not close the dialog.
            dialog.setCancelable(false)

            // set dialog window position, dim and background
            dialog.window!!.attributes.gravity = Gravity.CENTER
            // Assigning the attributes back applies the gravity set above, and a dim of 0.2 only
            // lightly shades the screen behind.
            dialog.window!!.attributes = dialog.window!!.attributes.apply {
                dimAmount = 0.2f
            }
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            dialog.show()
        }
    }
}

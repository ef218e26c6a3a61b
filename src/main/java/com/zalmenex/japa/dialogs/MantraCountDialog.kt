/*
 * Shows a centred, dimmed dialog for typing a mantra count. Both public entry points feed the
 * private show, which builds a fresh dialog on every call and fills in the title, subtitle, count
 * and submit label. It then opens the keyboard on the count field and checks the text when submit
 * is pressed. The listener fires only when the trimmed text parses as a nonzero Int; cancel just
 * hides the keyboard and dismisses the dialog.
 */
package com.zalmenex.japa.dialogs

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import com.zalmenex.japa.databinding.DialogMantraCountBinding
import com.zalmenex.japa.utils.gone
import com.zalmenex.japa.utils.hideKeyboard
import com.zalmenex.japa.utils.showKeyboard
import com.zalmenex.japa.utils.visible

class MantraCountDialog : Dialog {
    constructor(context: Context) : super(context)
    constructor(context: Context, theme: Int) : super(context, theme)

    companion object {
        /**
         * Mantra count dialog: the listener gets the entered count (not empty, not zero).
         */
        fun display(
            activity: Activity?,
            title: String? = "",
            subTitle: String? = "",
            listener: MantraCountEntered
        ) {
            // A null submitText keeps whatever label the layout gives the submit button.
            show(activity, title, subTitle, null, null, listener)
        }

        /**
         * Add mantra count dialog: as display, prefilled with count ("0" leaves the field empty).
         */
        fun displayAdd(
            activity: Activity?,
            title: String? = "",
            subTitle: String? = "",
            count: String? = "",
            listener: MantraCountEntered
        ) {
            // Since submit rejects zero anyway, a count of "0" is shown as an empty field. A null
            // or empty count also leaves the field empty, because show skips setText for those.
            show(activity, title, subTitle, if (count == "0") "" else count, "Add", listener)
        }

        private fun show(
            activity: Activity?,
            title: String?,
            subTitle: String?,
            count: String?,
            submitText: String?,
            listener: MantraCountEntered
        ) {
            // A null activity turns the whole call into a no-op: no dialog is shown and the
            // listener is never called.
            if (activity == null) return
            val dialog = MantraCountDialog(activity)
            dialog.setTitle("")
            val binding = DialogMantraCountBinding.inflate(activity.layoutInflater)
            dialog.setContentView(binding.root)
            if (!title.isNullOrEmpty()) {
                binding.tvTitle.text = title
                binding.tvTitle.visible()
            } else {
                binding.tvTitle.text = ""
                binding.tvTitle.gone()
            }
            // An empty subtitle leaves the layout's own text in place, whereas an empty title is
            // cleared and hidden.
            if (!subTitle.isNullOrEmpty()) binding.tvSubTitle.text = subTitle
            if (!count.isNullOrEmpty()) binding.count.setText(count)
            if (submitText != null) binding.ButtonSubmit.text = submitText
            // Posted with a 200 ms delay, so it runs only after dialog.show() at the end of this
            // method has returned.
            binding.count.postDelayed({ binding.count.showKeyboard() }, 200)
            binding.ButtonSubmit.setOnClickListener {
                val entered = binding.count.text.toString().trim()
                // toIntOrNull gives null for blank, non-numeric or out-of-range text, and null
                // counts as 0 here. So "", "abc", "0" and "99999999999" all get the error, while
                // "-3" and " 12 " (trimmed to "12") pass. The listener receives the trimmed
                // string, not the parsed number.
                if ((entered.toIntOrNull() ?: 0) == 0) {
                    binding.count.error = "required"
                    binding.count.requestFocus()
                } else {
                    binding.count.hideKeyboard()
                    listener.onSet(entered)
                    dialog.dismiss()
                }
            }
            binding.ButtonCancel.setOnClickListener {
                binding.count.hideKeyboard()
                dialog.dismiss()
            }
            dialog.setCancelable(true)
            val params = dialog.window!!.attributes
            params.gravity = Gravity.CENTER
            // The window is centred and what lies behind it is dimmed to 20%. ColorDrawable(0) is
            // fully transparent, so only the layout's own background is drawn.
            params.dimAmount = .2f
            dialog.window!!.attributes = params
            dialog.window!!.setBackgroundDrawable(ColorDrawable(0))
            dialog.show()
        }

        // Called at most once per dialog, on an accepted submit, just before it is dismissed.
        fun interface MantraCountEntered {
            /**
             * Because this is a fun interface, Kotlin callers can pass a lambda. The value arrives
             * as typed after trimming, for example "108".
             */
            fun onSet(mantraCount: String)
        }
    }
}

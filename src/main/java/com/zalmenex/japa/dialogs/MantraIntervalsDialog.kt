/*
 * Shows two numeric-entry popups built from the same inflated layout, one to edit an interval and
 * one to add a count. Each companion function inflates the binding, fills the title, subtitle and
 * current value, and brings up the keyboard. On submit it validates the typed number, then hands
 * the string to a MantraIntervalEntered callback and dismisses. Both centre the window with a
 * light dim and a transparent background, and both return at once when no activity is given.
 */
package com.zalmenex.japa.dialogs

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import com.zalmenex.japa.databinding.DialogMantraIntervalSetBinding
import com.zalmenex.japa.utils.gone
import com.zalmenex.japa.utils.hideKeyboard
import com.zalmenex.japa.utils.showKeyboard
import com.zalmenex.japa.utils.visible

/**
 * Plain Dialog subclass whose behaviour lives in the companion functions; display builds and shows
 * a fresh instance on each call.
 */
class MantraIntervalsDialog : Dialog {
    constructor(context: Context) : super(context)
    constructor(context: Context, theme: Int) : super(context, theme)

    companion object {
        /**
         * SetMantraInterval Dialog
         *
         */
        fun display(
            activity: Activity?,
            title: String? = "",
            subTitle: String? = "",
            currentMantraInterval: String? = "",
            listener: MantraIntervalEntered
        ) {
            // With no activity there is nothing to inflate from or attach to, so nothing is shown
            // and the listener is never called.
            if (activity == null) return
            val dialog =
                MantraIntervalsDialog(activity)
            dialog.setTitle("")
            val dialogMantraIntervalBinding = DialogMantraIntervalSetBinding.inflate(activity.layoutInflater)
            dialog.setContentView(dialogMantraIntervalBinding.root)
            // set data
            currentMantraInterval?.let {
                // Null or empty values leave the field as the layout defines it, so only an
                // existing interval is prefilled.
                if (it.isNotEmpty()) {
                    dialogMantraIntervalBinding.editTxtInterval.setText(it.toString())
                }
            }
            // With no title the view is collapsed rather than left blank, so it takes no space.
            if (title != null && title.isNotEmpty()) {
                dialogMantraIntervalBinding.tvTitleInterval.setText(title)
                dialogMantraIntervalBinding.tvTitleInterval.visible()
            } else {
                dialogMantraIntervalBinding.tvTitleInterval.setText("")
                dialogMantraIntervalBinding.tvTitleInterval.gone()
            }

            // An empty subtitle keeps whatever text the layout already holds.
            if (subTitle != null && subTitle.length > 0) {
                dialogMantraIntervalBinding.tvSubTitleInterval.setText(subTitle)
            }
            // Show Keyboard
            dialogMantraIntervalBinding.editTxtInterval.postDelayed({
                dialogMantraIntervalBinding.editTxtInterval.showKeyboard()
            }, 200)
            // Submit
            dialogMantraIntervalBinding.buttonIntervalSubmit.setOnClickListener {
                // Trimming first makes blanks alone count as empty, and the listener gets the
                // string without surrounding spaces: ' 0108 ' becomes '0108', parses to 108 and is
                // passed on as '0108'.
                val selectedItem = dialogMantraIntervalBinding.editTxtInterval.text.toString().trim()
                if (!selectedItem.isNullOrEmpty()) {
                    // The accepted range is 1 to 9999. '0' gets the required error and '12000' the
                    // four-digit error, and in both cases the dialog stays open with focus back on
                    // the field.
                    if (selectedItem.toInt() != 0) {
                        if (selectedItem.toInt() > 9999) {
                            dialogMantraIntervalBinding.editTxtInterval.error="You can add only four digits"
                            dialogMantraIntervalBinding.editTxtInterval.requestFocus()
                        } else {
                            // Callback
                            listener.onSet(selectedItem)
                            dialog.dismiss()
                        }
                    } else {
                        dialogMantraIntervalBinding.editTxtInterval.error="required"
                        dialogMantraIntervalBinding.editTxtInterval.requestFocus()
                    }
                } else {
                    dialogMantraIntervalBinding.editTxtInterval.error="required"
                    dialogMantraIntervalBinding.editTxtInterval.requestFocus()
                }
            }

            // Close
            dialogMantraIntervalBinding.ButtonCancel.setOnClickListener { dialog.dismiss() }

            dialog.setCancelable(true)
            val params: WindowManager.LayoutParams =
                dialog.window!!.attributes
            params.gravity = Gravity.CENTER
            // Light dim: 0 would leave the activity behind untouched, while 1 would black it out.
            params.dimAmount = .2f // transparency
            dialog.window!!.attributes = params
            // Colour 0 is fully transparent, so only the inflated layout's own background is
            // drawn.
            dialog.window!!.setBackgroundDrawable(ColorDrawable(0))
            dialog.show()
        }

        // As a fun interface it can be passed as a lambda, and onSet receives the accepted text
        // rather than a parsed number.
        fun interface MantraIntervalEntered {
            fun onSet(mantraCount: String)
        }

         /**
         * Add Mantra Count Dialog
         *
         */
        fun displayAdd(
            activity: Activity?,
            title: String? ="",
            subTitle: String? = "",
            count: String? = "",
            listener: MantraIntervalEntered
        ) {
            if (activity == null) return
            // Builds a MantraCountDialog instead of this class, while reusing the interval layout
            // binding.
            val dialog = MantraCountDialog(activity)
            dialog.setTitle("")
            val dialogMantraIntervalBinding = DialogMantraIntervalSetBinding.inflate(activity.layoutInflater)
            dialog.setContentView(dialogMantraIntervalBinding.root)
            // set data
            dialogMantraIntervalBinding.buttonIntervalSubmit.setText("Add")

            //title
            if (title != null && title.isNotEmpty()) {
                dialogMantraIntervalBinding.tvTitleInterval.setText(title)
                dialogMantraIntervalBinding.tvTitleInterval.visible()
            } else {
                dialogMantraIntervalBinding.tvTitleInterval.setText("")
                dialogMantraIntervalBinding.tvTitleInterval.gone()
            }
            //subtitle
            if (subTitle != null && subTitle.length > 0) {
                dialogMantraIntervalBinding.tvSubTitleInterval.setText(subTitle)
            }
            // A count of '0' leaves the field empty, so the user has no zero to delete; any other
            // value, including an empty one, is written in.
            if(!count.equals("0")){
                dialogMantraIntervalBinding.editTxtInterval.setText(count)
            }
            // Show Keyboard
            dialogMantraIntervalBinding.editTxtInterval.postDelayed({
                dialogMantraIntervalBinding.editTxtInterval.showKeyboard()
            }, 200)
            // Submit
            dialogMantraIntervalBinding.buttonIntervalSubmit.setOnClickListener {
                // Unlike display, emptiness is tested on the untrimmed text, and the untrimmed
                // text is what reaches the listener, so '12 ' passes the checks as 12 and is
                // handed on as '12 '.
                if (!dialogMantraIntervalBinding.editTxtInterval.text.isNullOrEmpty()) {
                    if (dialogMantraIntervalBinding.editTxtInterval.text.toString().trim().toInt() != 0) {
                        if (dialogMantraIntervalBinding.editTxtInterval.text.toString().trim().toInt() > 9999) {
                            dialogMantraIntervalBinding.editTxtInterval.error="You can add only four digits"
                            dialogMantraIntervalBinding.editTxtInterval.requestFocus()
                            return@setOnClickListener
                        } else {
                            // Callback
                            dialogMantraIntervalBinding.editTxtInterval.hideKeyboard()
                            listener.onSet (dialogMantraIntervalBinding.editTxtInterval.text.toString())
                            dialog.dismiss()
                        }
                    } else {
                        dialogMantraIntervalBinding.editTxtInterval.error="required"
                        dialogMantraIntervalBinding.editTxtInterval.requestFocus()
                        return@setOnClickListener
                    }
                } else {
                    dialogMantraIntervalBinding.editTxtInterval.error="required"
                    dialogMantraIntervalBinding.editTxtInterval.requestFocus()
                    return@setOnClickListener
                }
            }

            // Close
            dialogMantraIntervalBinding.ButtonCancel.setOnClickListener {
                dialogMantraIntervalBinding.editTxtInterval.hideKeyboard()
                dialog.dismiss()
            }

            dialog.setCancelable(true)
            val params: WindowManager.LayoutParams =
                dialog.window!!.attributes
            params.gravity = Gravity.CENTER
            params.dimAmount = .2f // transparency
            dialog.window!!.attributes = params
            dialog.window!!.setBackgroundDrawable(ColorDrawable(0))

            dialogMantraIntervalBinding.editTxtInterval.requestFocus()
            val imm: InputMethodManager =
                activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Together with the delayed showKeyboard above, this forces the soft input open as the
            // dialog appears. The focus request just before gives it a target field.
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)

            dialog.show()
        }
    }
}

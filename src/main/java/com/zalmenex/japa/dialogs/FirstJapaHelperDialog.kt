/*
 * Shows a one-time helper popup for the first japa: a centered, lightly dimmed dialog with a
 * transparent window background, whose close button records in prefs that the helper was seen.
 */
package com.zalmenex.japa.dialogs

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import com.zalmenex.japa.databinding.DialogFirstJapaHelperBinding
import com.zalmenex.japa.utils.prefs

class FirstJapaHelperDialog: Dialog{
  constructor(context: Context) : super(context)

   constructor(context: Context, theme: Int): super(context, theme)

    companion object {
        fun display(activity: Activity?) {
            // A null activity returns at once, because inflating the layout and building the
            // dialog both need it.
            if (activity==null) return
            val dialog = FirstJapaHelperDialog(activity)
            dialog.setTitle("")
            val dialogBinding = DialogFirstJapaHelperBinding.inflate(activity.layoutInflater)
            dialog.setContentView(dialogBinding.root)
            dialogBinding.buttonClose.setOnClickListener {
                // Only the close button stores "Y"; cancelling with the back button or an outside
                // touch leaves firstJapa unchanged.
                prefs.firstJapa="Y"
                dialog.dismiss()
            }
            dialog.setCancelable(true)
            dialog.window!!.attributes.gravity = Gravity.CENTER
            val lp = dialog.window!!.attributes
            lp.dimAmount = 0.2f
            dialog.window!!.attributes = lp
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.show()
        }
    }
}

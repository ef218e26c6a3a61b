/*
 * Shows a full-width, centered prompt offering to link an account. Its link button opens
 * LoginInSattvaDialog.display with the same activity and then closes this prompt, while its cancel
 * button only closes it. The window is sized and styled before show(), and the button listeners
 * are attached after show(), on the binding this call inflated.
 */
package com.zalmenex.japa.dialogs

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.ViewGroup
import com.zalmenex.japa.databinding.SattvaLinkDialogBinding

class LinkSattvaDialog : Dialog {
    constructor(context: Context) : super(context)

    constructor(context: Context, theme: Int) : super(context, theme)

    constructor(
        context: Context,
        cancelable: Boolean,
        cancelListener: DialogInterface.OnCancelListener?
    ) : super(
        context,
        cancelable,
        cancelListener
    )

    companion object {
        fun display(activity: Activity) {
            val dialog = LinkSattvaDialog(activity)
            dialog.setTitle("")
            val sattvaLinkDialogBinding = SattvaLinkDialogBinding.inflate(activity.layoutInflater)
            dialog.setContentView(sattvaLinkDialogBinding.root)
            dialog.setCancelable(true)
            dialog.window!!.attributes.gravity = Gravity.CENTER
            val lp = dialog.window!!.attributes
            lp.dimAmount = 0.2f
            // MATCH_PARENT stretches the window across the screen, whereas FirstJapaHelperDialog
            // keeps the default width.
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            dialog.window!!.attributes = lp
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.show()
            sattvaLinkDialogBinding.cancell.setOnClickListener {
                dialog.dismiss()
            }
            sattvaLinkDialogBinding.linkSattva.setOnClickListener {
                // The login dialog is shown before this one is dismissed, so the two briefly
                // overlap.
                LoginInSattvaDialog.display(activity)
                dialog.dismiss()
            }
        }
    }
}

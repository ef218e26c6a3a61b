/*
 * Shows a modal alert with a title, a message and one or two buttons, built from an inflated view
 * binding, and keeps the latest alert in a companion field so that dismiss() can close it later.
 * display() fills in the text, hides or wires the cancel button, forwards button taps to an
 * AppAlertClickEvent, then styles the window and shows it. Button taps only call the listener, so
 * callers close the alert through dismiss().
 */
package com.zalmenex.japa.dialogs

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.WindowManager
import com.zalmenex.japa.databinding.DialogAppAlertBinding
import com.zalmenex.japa.utils.gone
import com.zalmenex.japa.utils.visible

class AppAlert : Dialog {

    companion object {
        private var appAlert: AppAlert? = null

        fun display(
            activity: Activity?,
            isSingleButton: Boolean = false,
            title: String?,
            message: String?,
            listener: AppAlertClickEvent? = null
        ) {
            // A null activity gives no window to attach to, so nothing is shown and the stored
            // alert is left as it was.
            if (activity == null) {
                return
            }

            // Each call replaces the stored reference, so dismiss() only reaches the most recently
            // displayed alert.
            appAlert = AppAlert(activity)
            appAlert?.setTitle("")
            val appAlertBinding = DialogAppAlertBinding.inflate(activity.layoutInflater)
            appAlert?.setContentView(appAlertBinding.root)

            if (title != null) {
                appAlertBinding.tvTitle.text = title
            } else {
                appAlertBinding.tvTitle.text = ""
            }
            appAlertBinding.tvMessage.text = message

            // When isSingleButton is true, the cancel button is hidden and gets no click listener,
            // so only onSubmit can reach the listener.
            if (isSingleButton)
                gone(appAlertBinding.ButtonCancel)
            else {
                visible(appAlertBinding.ButtonCancel)
                appAlertBinding.ButtonCancel.setOnClickListener {
                    listener?.onCancel()
                }
            }

            appAlertBinding.ButtonSubmit.setOnClickListener {
                listener?.onSubmit()
            }

            // A non-cancelable dialog ignores the back key and taps outside it, so only dismiss()
            // closes it.
            appAlert?.setCancelable(false)
            appAlert?.window?.attributes?.gravity = Gravity.CENTER
            val lp: WindowManager.LayoutParams =
                appAlert?.getWindow()!!.getAttributes()!!
            // dimAmount runs from 0 (no shade) to 1 (opaque), so 0.2 darkens the screen behind the
            // dialog only lightly.
            lp.dimAmount = 0.2f
            appAlert?.getWindow()!!.setAttributes(lp)
            appAlert?.getWindow()?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            appAlert?.show()
        }

        fun dismiss() {
            if (appAlert != null && appAlert!!.isShowing) {
                appAlert!!.dismiss()
            }
            // The reference is cleared even when the alert is not showing, so a second dismiss()
            // call does nothing.
            appAlert = null
        }

        interface AppAlertClickEvent {
            fun onCancel()
            fun onSubmit()
        }
    }

    constructor(context: Context) : super(context) {

    }

    constructor(context: Context, theme: Int) : super(context, theme)
}

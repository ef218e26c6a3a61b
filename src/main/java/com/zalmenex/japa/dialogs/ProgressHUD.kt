/*
 * Keeps at most one blocking progress overlay on screen through a reference held in the companion.
 * show replaces any current overlay with a new one, and hide dismisses and forgets it, so callers
 * pair each show with a hide.
 */
package com.zalmenex.japa.dialogs

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.WindowManager
import com.zalmenex.japa.R

class ProgressHUD : Dialog {

    constructor(context: Context) : super(context)
    constructor(context: Context, theme: Int) : super(context, theme)

    companion object {

        // Shared by every caller; only the overlay from the most recent show is tracked.
        private var progressHUD: ProgressHUD? = null

        fun show(
            activity: Activity?
        ) {

            activity?:return
            // Clears any earlier overlay so that a second show cannot leave an untracked one on
            // screen.
            hide()
            // A finishing activity gets no new window, so nothing is shown and the reference stays
            // null.
            if (!activity.isFinishing) {
                progressHUD = ProgressHUD(activity, R.style.ProgressHUD)
                progressHUD!!.setTitle("")
                progressHUD!!.setContentView(R.layout.progress_hud)
                progressHUD!!.setCancelable(false)
                progressHUD!!.window!!.attributes.gravity = Gravity.CENTER
                val lpWindow: WindowManager.LayoutParams = progressHUD!!.window!!.attributes
                // Lightly dims the content behind the overlay; assigning the attributes back
                // applies the change.
                lpWindow.dimAmount = 0.2f
                progressHUD!!.window!!.attributes = lpWindow
                progressHUD!!.show()
            }
        }

        fun hide() {
            // Dismisses only when one is showing; the reference is cleared either way.
            if (progressHUD != null && progressHUD!!.isShowing) {

                progressHUD!!.dismiss()
            }
            progressHUD = null
        }
    }
}

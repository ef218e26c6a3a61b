package com.zalmenex.japa.activities

import android.app.Dialog
import android.view.View

/**
 * Closes the chooser dialog without starting any pick.
 */
internal class CancelChooserListener(private val dialog: Dialog) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dismiss()
    }
}

package com.zalmenex.japa.activities

import android.app.Dialog
import android.content.Intent
import android.os.Build
import android.view.View

internal class GalleryChooserListener(private val dialog: Dialog, private val activity: Activity_SignUp) :
    View.OnClickListener {
    /**
     * The chooser dialog is dismissed first. On every SDK level the same ACTION_PICK for any image
     * type is sent.
     */
    override fun onClick(v: View) {
        try {
            dialog.dismiss()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                val intent = Intent(Intent.ACTION_PICK)
                intent.type = "image/*"
                // The result comes back to the activity's onActivityResult under request code
                // PICK_FROM_GALLERY.
                activity.startActivityForResult(
                    intent,
                    activity.PICK_FROM_GALLERY
                )
            } else {
                val intent = Intent(Intent.ACTION_PICK)
                intent.type = "image/*"
                activity.startActivityForResult(
                    intent,
                    activity.PICK_FROM_GALLERY
                )
            }
        } catch (e: Exception) {
            // Any launch failure is only printed, and no picker appears.
            println("error ==> " + e.message)
        }
    }

}

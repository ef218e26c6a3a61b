/*
 * Once a bitmap is ready, fills the given intent as an image share with an optional subject and
 * text, attaches the image, and opens a "Share via" chooser from the activity.
 */
package com.zalmenex.japa.utils

import android.content.Intent
import android.graphics.Bitmap

import com.zalmenex.japa.base.BaseActivity

private class ShareOnDoneFunction(
    private val sharingIntent: Intent,
    private val title: String?,
    private val content: String?,
    private val activity: BaseActivity
) : (Bitmap) -> Unit {
    override fun invoke(bitmap: Bitmap) {
        sharingIntent.type = "image/*"
        if (title != null) {
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, title)
        }
        if (content != null) {
            sharingIntent.putExtra(Intent.EXTRA_TEXT, content)
        }
        // The image is passed by the Uri from getImageUri, not as the bitmap itself.
        sharingIntent.putExtra(Intent.EXTRA_STREAM, getImageUri(activity, bitmap))
        activity.startActivity(Intent.createChooser(sharingIntent, "Share via"))
    }
}

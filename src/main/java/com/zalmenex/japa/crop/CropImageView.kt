package com.zalmenex.japa.crop

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The crop area of vn2_cropimage: holds the served cropper view (com.canhub.cropper), which draws
 * the image with a movable crop window.
 */
class CropImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    val cropper = com.canhub.cropper.CropImageView(context).also {
        addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }
}

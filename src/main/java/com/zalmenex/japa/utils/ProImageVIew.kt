/*
 * Image view that keeps its drawable's aspect ratio by taking its height from the layout and
 * deriving its width from it.
 */
package com.zalmenex.japa.utils

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

public class ProImageVIew : AppCompatImageView {
    constructor(context: Context?) : super(context!!) {}
    constructor(context: Context?, attrs: AttributeSet?) : super(
        context!!, attrs
    ) {
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(
        context!!, attrs, defStyle
    ) {
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val d = drawable
        if (d != null) {
            // Integer math, and the width spec is ignored: a height of 200 with a 300×150 drawable
            // gives 200×300/150 = 400.
            val width =
                MeasureSpec.getSize(heightMeasureSpec) * d.intrinsicWidth / d.intrinsicHeight
            setMeasuredDimension(
                width,
                MeasureSpec.getSize(heightMeasureSpec)
            )
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}

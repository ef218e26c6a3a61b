/*
 * Applies a chosen Typeface to a span of text during both drawing and measuring. When the new face
 * lacks bold or italic that the current face had, it fakes the missing style.
 */
package com.zalmenex.japa.utils

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

class CustomTypefaceSpan(family: String?, private val newType: Typeface) : TypefaceSpan(family) {

    override fun updateDrawState(ds: TextPaint) {
        applyCustomTypeFace(ds, newType)
    }

    override fun updateMeasureState(paint: TextPaint) {
        applyCustomTypeFace(paint, newType)
    }

    companion object {

        private fun applyCustomTypeFace(paint: Paint, tf: Typeface) {
            // A paint with no typeface counts as normal style, which is zero.
            val oldStyle = paint.typeface?.style ?: 0
            // Keeps the old style bits the new face lacks: old BOLD_ITALIC (3) with a BOLD face
            // (1) gives 2, so only the italic skew is faked.
            val fake = oldStyle and tf.style.inv()
            if (fake and Typeface.BOLD != 0) {
                paint.isFakeBoldText = true
            }

            if (fake and Typeface.ITALIC != 0) {
                paint.textSkewX = -0.25f
            }

            paint.typeface = tf
        }
    }
}

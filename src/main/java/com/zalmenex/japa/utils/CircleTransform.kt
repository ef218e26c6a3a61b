/*
 * Crops a bitmap to a centred square and paints it into a circle with a transparent outside, as a
 * Picasso transformation. It replaces the source bitmap. If anything throws, it returns a
 * placeholder drawable instead.
 */
package com.zalmenex.japa.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Shader
import android.util.Log

import com.zalmenex.japa.App
import com.zalmenex.japa.R
import com.squareup.picasso.Transformation

class CircleTransform : Transformation {

    override fun transform(source: Bitmap): Bitmap {
        try {
            val size = Math.min(source.width, source.height)

            // The crop offset centres the square: for 300x200, size is 200, x is 50 and y is 0.
            val x = (source.width - size) / 2
            val y = (source.height - size) / 2

            val squaredBitmap = Bitmap.createBitmap(source, x, y, size, size)
            // createBitmap can return the source itself when the crop covers the whole image, so
            // recycling only when they differ keeps the shader's input alive.
            if (squaredBitmap != source) {
                source.recycle()
            }

            val bitmap = Bitmap.createBitmap(size, size,  source.config ?: Bitmap.Config.ARGB_8888)

            val canvas = Canvas(bitmap)
            val paint = Paint()
            val shader = BitmapShader(squaredBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
            paint.shader = shader
            paint.isAntiAlias = true

            val r = size / 2f
            canvas.drawCircle(r, r, r, paint)

            squaredBitmap.recycle()
            return bitmap
        } catch (e: Exception) {
            Log.d("CIRCLE_TRANSFORM_ERROR", e.message!!)
            return BitmapFactory.decodeResource(App.appContext!!.resources, R.drawable.circle_image_place_holder_error)
        }
    }

    /**
     * Picasso combines this key into its cache key, so it must change if the drawn output ever
     * changes.
     */
    override fun key(): String {
        return "circle"
    }
}

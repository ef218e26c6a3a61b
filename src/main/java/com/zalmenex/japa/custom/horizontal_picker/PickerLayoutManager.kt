package com.zalmenex.japa.custom.horizontal_picker

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import kotlin.math.min

/**
 * Horizontal picker: items shrink (and fade, with changeAlpha) by their distance from the centre,
 * and when scrolling stops the centre item is handed to onScrollStopListener.
 */
class PickerLayoutManager(context: Context, orientation: Int, reverseLayout: Boolean) :
    LinearLayoutManager(context, orientation, reverseLayout) {

    private var changeAlpha = true
    private var scaleDownBy = 0.66f
    private var scaleDownDistance = 0.9f
    var onScrollStopListener: OnScrollStopListener? = null

    fun setChangeAlpha(changeAlpha: Boolean) {
        this.changeAlpha = changeAlpha
    }

    fun setScaleDownBy(scaleDownBy: Float) {
        this.scaleDownBy = scaleDownBy
    }

    fun setScaleDownDistance(scaleDownDistance: Float) {
        this.scaleDownDistance = scaleDownDistance
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        super.onLayoutChildren(recycler, state)
        scaleDownView()
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        val scrolled = super.scrollHorizontallyBy(dx, recycler, state)
        if (orientation == HORIZONTAL) scaleDownView()
        return scrolled
    }

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        val scrolled = super.scrollVerticallyBy(dy, recycler, state)
        if (orientation == VERTICAL) scaleDownView()
        return scrolled
    }

    private fun centreOf(child: View): Float =
        if (orientation == HORIZONTAL) (getDecoratedLeft(child) + getDecoratedRight(child)) / 2f
        else (getDecoratedTop(child) + getDecoratedBottom(child)) / 2f

    private fun middle(): Float = (if (orientation == HORIZONTAL) width else height) / 2f

    private fun scaleDownView() {
        val mid = middle()
        val unitScaleDownDist = scaleDownDistance * mid
        for (i in 0 until childCount) {
            val child = getChildAt(i) ?: continue
            val d = min(unitScaleDownDist, abs(mid - centreOf(child)))
            val scale = 1f - scaleDownBy * d / unitScaleDownDist
            child.scaleX = scale
            child.scaleY = scale
            if (changeAlpha) child.alpha = scale
        }
    }

    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        if (state != RecyclerView.SCROLL_STATE_IDLE) return
        val listener = onScrollStopListener ?: return
        val mid = middle()
        var selected: View? = null
        var best = Float.MAX_VALUE
        for (i in 0 until childCount) {
            val child = getChildAt(i) ?: continue
            val d = abs(mid - centreOf(child))
            if (d < best) {
                best = d
                selected = child
            }
        }
        if (selected != null) listener.selectedView(selected)
    }

    interface OnScrollStopListener {
        fun selectedView(view: View?)
    }
}

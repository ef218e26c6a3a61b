/*
 * State is kept in swipedPos, the one open row, and buttons, the list drawn for that row. onSwiped
 * sets both, and restore clears them and rebinds the row so it slides back. onChildDraw lays the
 * buttons out behind the sliding row, and each draw records the button's rectangle and position.
 * The touch listener sends taps on the open row to the gesture detector, which tests those
 * rectangles. Every call that needs buttons asks the subclass for a fresh list.
 */
package com.zalmenex.japa.utils

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Swipe a row left to reveal the buttons that instantiateUnderlayButton adds for it (rows with
 * none do not swipe); a tap on a button calls its listener with the row's position, and a tap
 * elsewhere closes the row again. Attaches itself to recyclerView.
 */
@SuppressLint("ClickableViewAccessibility")
abstract class SwipeHelperNew(context: Context, private val recyclerView: RecyclerView) :
    ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {

    /**
     * Each button is 80 dp wide, converted to pixels. For example, density 2 gives 160 px.
     */
    private val buttonWidth = 80 * context.resources.displayMetrics.density
    private var buttons = ArrayList<UnderlayButton>()
    /**
     * A value of -1 means no row is open.
     */
    private var swipedPos = -1

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            // The tapped button is found before restore clears the open row. Its click then
            // reports the position it recorded while it was drawn.
            val tapped = buttons.firstOrNull { it.contains(e.x, e.y) }
            restore()
            tapped?.click()
            return true
        }
    })

    init {
        recyclerView.setOnTouchListener { _, e ->
            if (swipedPos >= 0) {
                // Events inside the open row's vertical band go to the gesture detector. A
                // touch-down anywhere else closes the row. Returning false lets RecyclerView and
                // the ItemTouchHelper still see every event.
                val item = recyclerView.findViewHolderForAdapterPosition(swipedPos)?.itemView
                if (item != null && e.y >= item.top && e.y <= item.bottom) gestureDetector.onTouchEvent(e)
                else if (e.action == MotionEvent.ACTION_DOWN) restore()
            }
            false
        }
        // The helper attaches itself in init, so constructing the subclass is all a screen needs
        // to do.
        ItemTouchHelper(this).attachToRecyclerView(recyclerView)
    }

    abstract fun instantiateUnderlayButton(viewHolder: RecyclerView.ViewHolder?, underlayButtons: ArrayList<UnderlayButton>?)

    /**
     * Builds a new list on every call, so instantiateUnderlayButton runs each time swipe
     * directions, the threshold, a swipe or a frame needs the buttons.
     */
    private fun buttonsFor(viewHolder: RecyclerView.ViewHolder): ArrayList<UnderlayButton> =
        ArrayList<UnderlayButton>().also { instantiateUnderlayButton(viewHolder, it) }

    private fun restore() {
        val pos = swipedPos
        swipedPos = -1
        // Rebinding the row brings it back from its swiped-out place.
        if (pos >= 0) recyclerView.adapter?.notifyItemChanged(pos)
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean = false

    override fun getSwipeDirs(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        // A row with NO_POSITION, which happens during a layout change, or a row with no buttons
        // returns 0 and cannot be swiped.
        if (viewHolder.adapterPosition == RecyclerView.NO_POSITION || buttonsFor(viewHolder).isEmpty()) return 0
        return super.getSwipeDirs(recyclerView, viewHolder)
    }

    /**
     * The swipe counts once the row passes half of its buttons' total width, given as a fraction
     * of the row's width. For example, 2 buttons of 160 px on a 1080 px row give 0.5·2·160/1080 ≈
     * 0.15, which is a 160 px pull.
     */
    override fun getSwipeThreshold(viewHolder: RecyclerView.ViewHolder): Float =
        0.5f * buttonsFor(viewHolder).size * buttonWidth / viewHolder.itemView.width

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        val pos = viewHolder.adapterPosition
        // Swiping a different row first closes the one that was open.
        if (swipedPos != pos) restore()
        swipedPos = pos
        // This exact list is kept so that the rectangles it draws are the ones that taps are
        // tested against.
        buttons = buttonsFor(viewHolder)
    }

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        var translationX = dX
        val pos = viewHolder.adapterPosition
        if (pos < 0) return
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE && dX < 0) {
            // The open row reuses its stored buttons so their click regions stay valid. Any other
            // row gets a fresh list just for drawing.
            val list = if (pos == swipedPos) buttons else buttonsFor(viewHolder)
            val itemView: View = viewHolder.itemView
            // Scales the swipe so a full-width dX stops at the buttons' width. For example, a 1080
            // px row with 2 buttons of 160 px turns dX -1080 into -320.
            translationX = dX * list.size * buttonWidth / itemView.width
            var right = itemView.right.toFloat()
            for (button in list) {
                // Each button takes an equal slice, working leftward from the right edge, so the
                // first button in the list is the rightmost.
                val left = right + translationX / list.size
                button.draw(c, RectF(left, itemView.top.toFloat(), right, itemView.bottom.toFloat()), pos)
                right = left
            }
        }
        // The scaled translation goes to super, so the row's content slides only as far as the
        // buttons reach.
        super.onChildDraw(c, recyclerView, viewHolder, translationX, dY, actionState, isCurrentlyActive)
    }

    class UnderlayButton(
        private val text: String,
        imageResId: Int,
        private val color: Int,
        private val clickListener: UnderlayButtonClickListener
    ) {
        private var pos = -1
        private var clickRegion: RectF? = null

        fun contains(x: Float, y: Float): Boolean = clickRegion?.contains(x, y) == true

        fun click() = clickListener.onClick(pos)

        /**
         * The region and position are overwritten on every draw, so a click always uses the latest
         * frame.
         */
        fun draw(c: Canvas, rect: RectF, pos: Int) {
            val paint = Paint(Paint.ANTI_ALIAS_FLAG)
            paint.color = color
            c.drawRect(rect, paint)
            paint.color = Color.WHITE
            // The text is a quarter of the row's height. Subtracting half of (descent + ascent)
            // from the centre Y centres the glyphs vertically.
            paint.textSize = rect.height() / 4
            paint.textAlign = Paint.Align.CENTER
            c.drawText(text, rect.centerX(), rect.centerY() - (paint.descent() + paint.ascent()) / 2, paint)
            clickRegion = rect
            this.pos = pos
        }
    }

    interface UnderlayButtonClickListener {
        fun onClick(pos: Int)
    }
}

/*
 * Takes away the pager's own drag handling but keeps setCurrentItem paging.
 */
package com.zalmenex.japa.utils

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * ViewPager whose pages change only from code (setCurrentItem), never by swiping.
 */
class NonSwipeableViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewPager(context, attrs) {

    /**
     * Returning false here and in onTouchEvent keeps each touch away from ViewPager's drag logic
     * and leaves it for the pages' views.
     */
    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean = false

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean = false
}

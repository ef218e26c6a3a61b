package com.zalmenex.japa.utils

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

/**
 * Menu popup (content: popup_menu_lst) that opens under its anchor and closes on an outside tap.
 */
class CustomPopup(private val anchor: View) :
    PopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT) {

    init {
        isFocusable = true
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    fun showAt() {
        showAsDropDown(anchor)
    }
}

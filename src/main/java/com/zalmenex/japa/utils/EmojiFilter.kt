package com.zalmenex.japa.utils

import android.text.InputFilter

object EmojiFilter {
    /**
     * Drops any typed or pasted text that holds an emoji (a surrogate pair or another symbol
     * character).
     */
    fun getFilter(): Array<InputFilter> = arrayOf(InputFilter { source, start, end, _, _, _ ->
        for (i in start until end) {
            val type = Character.getType(source[i])
            if (type == Character.SURROGATE.toInt() || type == Character.OTHER_SYMBOL.toInt()) {
                return@InputFilter ""
            }
        }
        null
    })
}

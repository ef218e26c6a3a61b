package com.zalmenex.japa.utils

import android.content.Context

object LangUtils {
    /**
     * Applies the language the user picked (prefs.selectlanguagecode) to the given context's
     * resources and the default locale.
     */
    fun languageSet(context: Context) {
        setLocale(context, prefs.selectlanguagecode)
    }
}

/*
 * Supplies the app-wide Prefs from App, throwing if it is still null.
 */
package com.zalmenex.japa.utils

import com.zalmenex.japa.App

internal object PrefsFunction : () -> Prefs {
    override fun invoke(): Prefs {
        return App.prefs!!
    }
}

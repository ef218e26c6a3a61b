/*
 * Supplies the app-wide LocalPrice from App, throwing if it is still null.
 */
package com.zalmenex.japa.utils

import com.zalmenex.japa.App

internal object LocalPriceFunction : () -> LocalPrice {
    override fun invoke(): LocalPrice {
        return App.localPrice!!
    }
}

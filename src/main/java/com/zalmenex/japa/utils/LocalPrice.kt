package com.zalmenex.japa.utils

import android.content.Context
import android.content.SharedPreferences

/**
 * The store's local prices of the monthly and yearly subscriptions, as last fetched, kept so the
 * subscription screen can show them before the store answers again.
 */
class LocalPrice(context: Context) {
    private val prefs: SharedPreferences =
        context.getSharedPreferences("LocalPrice", Context.MODE_PRIVATE)

    var localCurrencyType: String
        get() = prefs.getString("localCurrencyType", "") ?: ""
        set(value) = prefs.edit().putString("localCurrencyType", value).apply()

    var monthly: String
        get() = prefs.getString("monthly", "") ?: ""
        set(value) = prefs.edit().putString("monthly", value).apply()

    var monthlyMicros: String
        get() = prefs.getString("monthlyMicros", "") ?: ""
        set(value) = prefs.edit().putString("monthlyMicros", value).apply()

    var yearly: String
        get() = prefs.getString("yearly", "") ?: ""
        set(value) = prefs.edit().putString("yearly", value).apply()

    var yearlyMicros: String
        get() = prefs.getString("yearlyMicros", "") ?: ""
        set(value) = prefs.edit().putString("yearlyMicros", value).apply()
}

/*
 * Stores two integer selections, a sound index and an interval index, in one private preferences
 * file under separate keys. Each call looks the file up by name. Writes use apply, so the new
 * value can be read at once while the save to disk happens in the background.
 */
package com.zalmenex.japa.utils

import android.content.Context

object SharedPrefUtils {
    private const val PREF_NAME = "app_preferences"
    private const val SELECTED_POSITION_KEY = "selected_position"
    private const val SELECTED_INTERVAL_POSITION_KEY = "selected_interval_position"

    fun saveSelectedSoundPosition(context: Context, position: Int) {
        val sharedPref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        sharedPref.edit().putInt(SELECTED_POSITION_KEY, position).apply()
    }

    fun getSelectedSoundPosition(context: Context):Int {
        val sharedPref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        return sharedPref.getInt(SELECTED_POSITION_KEY, 2) // Default to 2 if no position is saved
    }

    /**
     * RadioButtonAdapter reads this value back when it is created.
     */
    fun saveSelectedIntervalPosition(context: Context, position: Int) {
        val sharedPref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        sharedPref.edit().putInt(SELECTED_INTERVAL_POSITION_KEY, position).apply()
    }

    fun getSelectedIntervalPosition(context: Context):Int {
        val sharedPref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        return sharedPref.getInt(SELECTED_INTERVAL_POSITION_KEY, 5) // Default to 5 if no position is saved
    }

}

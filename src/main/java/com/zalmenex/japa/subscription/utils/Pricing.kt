/*
 * Keeps subscription state in private shared preferences. setAll marks bought product ids as
 * owned, clearAll resets them, and two separate flags record subscriptions obtained on another
 * platform. getMonthly and getYearly combine each local flag with its other-platform flag, and
 * hasSubscription combines those two. The object opens its preferences on first use, so
 * App.appContext must be set by then.
 */
package com.zalmenex.japa.subscription.utils

import android.content.Context
import android.os.Bundle
import com.zalmenex.japa.App

object Pricing {

    private val preferences = App.appContext!!.getSharedPreferences("Align27Pricing", Context.MODE_PRIVATE)

    /**
     * Each id serves as the product id that setAll matches and as the preference key for its owned
     * flag.
     */
    const val Monthly = "1002"
    const val Yearly = "1003"

    fun getSubBudleWithSkuList(): Bundle {
        val skuList = ArrayList<String>()
        skuList.add(Monthly)
        skuList.add(Yearly)
        val querySkuDetails = Bundle()
        querySkuDetails.putStringArrayList("ITEM_ID_LIST", skuList)
        return querySkuDetails
    }



    @JvmStatic
    fun hasSubscription() : Boolean {
        return (Pricing.getMonthly() || Pricing.getYearly())
    }

    fun getMonthly() : Boolean{
        return preferences.getBoolean(Monthly, false) || monthlyFromOtherPlatform
    }

    fun getYearly() : Boolean{
        return preferences.getBoolean(Yearly, false) || yearlyFromOtherPlatform
    }



    /**
     * This only sets flags to true and ignores other ids. For example, setAll(listOf(Yearly, "x"))
     * turns on Yearly and leaves Monthly as it was.
     */
    fun setAll(productIds: List<String>) {
        for(productId in productIds){
            if(productId == Monthly){
                preferences.edit().putBoolean(Monthly, true).apply()
            }else if(productId == Yearly){
                preferences.edit().putBoolean(Yearly, true).apply()
            }
        }
    }

    @JvmStatic
    fun clearAll() {
        preferences.edit().putBoolean(Monthly, false).apply()
        preferences.edit().putBoolean(Yearly, false).apply()
    }

    @JvmStatic
    var yearlyFromOtherPlatform: Boolean
        get() = preferences.getBoolean("YearlyFromOtherPlatform", false)
        set(subsTypeLife) {
            preferences.edit().putBoolean("YearlyFromOtherPlatform", subsTypeLife).apply()
        }

    @JvmStatic
    var monthlyFromOtherPlatform: Boolean
        get() = preferences.getBoolean("MonthlyFromOtherPlatform", false)
        set(subsTypeLife) {
            preferences.edit().putBoolean("MonthlyFromOtherPlatform", subsTypeLife).apply()
        }

}

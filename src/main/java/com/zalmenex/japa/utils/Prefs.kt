/*
 * Wraps one private SharedPreferences file as typed properties, where each getter reads a fixed
 * key with a default and each setter writes it asynchronously with apply(). Most entries are plain
 * strings, booleans or a long. The dashboard model and the offline Japa queue are stored as Gson
 * JSON text and rebuilt on every read. A few setters do more than store: plaSecKey also hands
 * non-empty values to assignKey, and emailId pushes the address to Firebase Analytics and
 * Customer.io. isInsightsPurchased mixes its stored flag with Pricing state, so its getter can
 * differ from what was last set.
 */
package com.zalmenex.japa.utils

import android.content.Context
import android.content.SharedPreferences
import com.zalmenex.japa.App
import com.zalmenex.japa.subscription.utils.Pricing
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.customer.sdk.CustomerIO

/**
 * Holds no state of its own beyond the preferences handle, so any number of instances built from a
 * Context read and write the same stored values.
 */
class Prefs(context: Context) {


    /**
     * Opened in MODE_PRIVATE under one fixed file name; renaming it would leave every earlier
     * value behind in the old file.
     */
    val prefs: SharedPreferences =
        context.getSharedPreferences("Japa108", Context.MODE_PRIVATE)


    /*--------------------- 1st time screen ---------------------*/
    var firstTimeScreen: String?
        get() = prefs.getString("firstTimeScreen", "")
        set(value) = prefs.edit().putString("firstTimeScreen", value).apply()

    /*--------------------- 1st time Japa ---------------------*/
    var firstJapa: String?
        get() = prefs.getString("firstJapa", "")
        set(value) = prefs.edit().putString("firstJapa", value).apply()

    var channelId: String?
        get() = prefs.getString("channelId", "")
        set(value) = prefs.edit().putString("channelId", value).apply()

    /**
     * The setter writes only the stored flag, so after setting false the getter still returns true
     * while either Pricing flag from another platform is true.
     */
    var isInsightsPurchased: Boolean
        get() {
            // Evaluated on every read, so a change in Pricing shows up at once without anything
            // being rewritten here.
            return prefs.getBoolean("isInsightsPurchased", false) ||
                    Pricing.monthlyFromOtherPlatform ||
                    Pricing.yearlyFromOtherPlatform
        }
        set(value) = prefs.edit().putBoolean("isInsightsPurchased", value).apply()




    /**
     * Keys are case-sensitive and sometimes differ from the property name (UserToken here), so
     * renaming a key orphans saved values; the elvis fallback turns the platform's nullable return
     * into a non-null String.
     */
    var userToken: String
        get() = prefs.getString("UserToken", "") ?: ""
        set(value) = prefs.edit().putString("UserToken", value).apply()


    /** Store Firebase FCM TOKEN Id*/
    var fcmToken: String
        get() = prefs.getString("fcmToken", "") ?: ""
        set(value) = prefs.edit().putString("fcmToken", value).apply()


    /** To Get Google Places API*/

    var googlePlacesAPI: String
        get() = prefs.getString("googlePlacesAPI", "YOUR_GOOGLE_PLACES_API_KEY") ?: "YOUR_GOOGLE_PLACES_API_KEY"
        set(value) = prefs.edit().putString("googlePlacesAPI", value).apply()

    /** To Get PlaceSec Key*/

    var plaSecKey: String
        get() = prefs.getString("googlePlacesAPI", App.PLACES_KEY_1 + App.PLACES_KEY_2 + App.PLACES_KEY_3 + App.PLACES_KEY_4) ?: (App.PLACES_KEY_1 + App.PLACES_KEY_2 + App.PLACES_KEY_3 + App.PLACES_KEY_4)
        set(value) {
            // plaSecKey reads and writes the same googlePlacesAPI key as the googlePlacesAPI
            // property, so a write through either changes what both return; only their fallbacks
            // differ while nothing is stored.
            try {

                prefs.edit().putString("googlePlacesAPI", value).apply()
                // An empty value is still stored, but it is not passed on to assignKey.
                if (value.isNotEmpty()) {
                    assignKey(value)
                }
            } catch (e: Exception) {
                // An Exception from the write or from assignKey is printed and swallowed, so the
                // caller gets no signal of it.
                e.printStackTrace()
            }
        }


    /**
     * selectlanguage holds a display name while language and selectlanguagecode hold codes; they
     * are three independent keys and none of these setters updates the others.
     */
    var selectlanguage: String
        get() = prefs.getString("selectlanguage", "English") ?: "English"
        set(value) = prefs.edit().putString("selectlanguage", value).apply()

    var language: String
        get() = prefs.getString("language", "en") ?: "en"
        set(value) = prefs.edit().putString("language", value).apply()

    var selectlanguagecode: String
        get() = prefs.getString("selectlanguagecode", "en") ?: "en"
        set(value) = prefs.edit().putString("selectlanguagecode", value).apply()

    /*---------------- Dashboard Data ---------------------*/


    var dashboardModel: Models.DashboardModel?
        get() {
            // A missing key yields "", which Gson parses to null, so the getter returns null until
            // a dashboard has been saved.
            val model = prefs.getString("dashboardModel", "")
            return Gson().fromJson(model, Models.DashboardModel::class.java)
        }
        set(model) {
            // Writing null serializes to the JSON text null, which reads back as null.
            val data: String = Gson().toJson(model)
            prefs.edit().putString("dashboardModel", data).apply()
        }


    /**
     * Shares the dashboardModel key with dashboardModel, so both classes parse the same JSON; Gson
     * ignores fields a class does not declare and leaves absent ones unset, and whichever setter
     * ran last decides the stored text.
     */
    var dashboardModelNew: com.zalmenex.japa.home.model.DashboardModel?
        get() {
            val model = prefs.getString("dashboardModel", "")
            return Gson().fromJson(model, com.zalmenex.japa.home.model.DashboardModel::class.java)
        }
        set(model) {
            val data: String = Gson().toJson(model)
            prefs.edit().putString("dashboardModel", data).apply()
        }


    /**
     * Appends one item by reading the whole stored queue, adding to it and writing it all back as
     * one string; a null item leaves storage unchanged.
     */
    fun setOfflineJapaModel(model: Models.OfflineJapaModel.ItemModel?) {
        try {
            if (model != null) {
                var offlineJapaModel = getOfflineJapaModels()
                // Null means nothing stored yet or the queue was cleared, so a new
                // OfflineJapaModel is started with this item as its first entry.
                if (offlineJapaModel == null) {
                    offlineJapaModel = Models.OfflineJapaModel()
                    offlineJapaModel.jsonInput.add(model)
                } else {
                    offlineJapaModel.jsonInput.add(model)
                }

                // For example, a stored queue of two items plus this one is written back as one
                // JSON object holding three.
                val data: String = Gson().toJson(offlineJapaModel)
                prefs.edit().putString("OfflineJapaModel", data).apply()
            }
        } catch (e: Exception) {
            // Failures are printed and dropped, so the item is lost without the caller knowing.
            print(e)
        }
    }

    /**
     * Returns null both when nothing is stored and when the stored text cannot be parsed.
     */
    fun getOfflineJapaModels(): Models.OfflineJapaModel? {
        try {
            val offlineJapaModels = prefs.getString("OfflineJapaModel", "")
            // The TypeToken gives Gson the full target type to build from the JSON.
            val type = object : TypeToken<Models.OfflineJapaModel>() {}.type
            return Gson().fromJson(offlineJapaModels, type)
        } catch (e: Exception) {
            print(e)
            return null
        }
    }


    /**
     * Writing "" instead of removing the key still makes getOfflineJapaModels return null, which
     * setOfflineJapaModel treats as an empty queue.
     */
    fun clearAllOfflineJapaModels() {
        prefs.edit().putString("OfflineJapaModel", "").apply()
    }

    var locationFlag: String?
        get() = prefs.getString("locationFlag", "")
        set(value) = prefs.edit().putString("locationFlag", value).apply()


    /**
     * Coordinates are kept as strings with "" when unknown, so readers must parse them and handle
     * the empty case.
     */
    var latitude: String?
        get() = prefs.getString("latitude", "")
        set(value) = prefs.edit().putString("latitude", value).apply()

    var appVersion: String?
        get() = prefs.getString("AppVersion", "")
        set(value) = prefs.edit().putString("AppVersion", value).apply()


    var locationOffset: String?
        get() = prefs.getString("locationOffset", "")
        set(value) = prefs.edit().putString("locationOffset", value).apply()

    var longitude: String?
        get() = prefs.getString("longitude", "")
        set(value) = prefs.edit().putString("longitude", value).apply()

    var city: String?
        get() = prefs.getString("city", "")
        set(value) = prefs.edit().putString("city", value).apply()

    var state: String?
        get() = prefs.getString("state", "")
        set(value) = prefs.edit().putString("state", value).apply()

    var sessionID: String?
        get() = prefs.getString("SessionID", "")
        set(value) = prefs.edit().putString("SessionID", value).apply()

    var country: String?
        get() = prefs.getString("country", "")
        set(value) = prefs.edit().putString("country", value).apply()


    /**
     * The value is always stored first; identification only runs for non-null values longer than
     * three characters, so "a@b" is saved but not sent.
     */
    var emailId: String?
        get() = prefs.getString("emailId", "")
        set(value) {
            prefs.edit().putString("emailId", value).apply()
            if (value != null) {
                if (value.length > 3) {
                    // Firebase and Customer.io calls sit in separate try blocks, so a failure in
                    // the first still lets the second run.
                    try {
                        App.mFirebaseAnalytics.setUserId(value)
                    } catch (e: java.lang.Exception) {
                        print(e)
                    }
                    try {
                        // Inside this block, an exception from any call, including a null city,
                        // country or app context reaching !!, skips the calls after it and is
                        // printed.
                        CustomerIO.instance().identify(value)
                        CustomerIO.instance().setProfileAttributes(
                            mapOf(
                                "CurrentLocation" to city!!,
                                "CurrentCountry" to country!!
                            )
                        )
                        CustomerIO.instance().setDeviceAttributes(
                            mapOf(
                                "DeviceId" to App.appContext?.let { getAndroidID(it) }!!,
                                "AdvertiserId" to GetGAID.GOOGLE_ADID
                            )
                        )
                        println(":// device attribute set email ")
                    } catch (e: java.lang.Exception) {
                        print(e)
                    }
                }
            }
        }

    /**
     * The key keeps the same spelling as the property, so callers must use fbAcessToken exactly.
     */
    var fbAcessToken: String?
        get() = prefs.getString("fbAcessToken", "")
        set(value) = prefs.edit().putString("fbAcessToken", value).apply()

    var appSetId: String
        get() = prefs.getString("appSetId", "") ?: ""
        set(value) = prefs.edit().putString("appSetId", value).apply()

    /**
     * The key is spelled alarmTimein24Ft, unlike the property name; saved alarms depend on that
     * exact key, and 08:00 is returned when none is set.
     */
    var alarmTimeIn24Ft: String?
        get() = prefs.getString("alarmTimein24Ft", "08:00")
        set(value) = prefs.edit().putString("alarmTimein24Ft", value).apply()

    /**
     * The 12-hour form is stored separately with an empty default and is not derived from the
     * 24-hour value, so both must be written together.
     */
    var alarmTimeIn12Ft: String?
        get() = prefs.getString("alarmTimeIn12Ft", "")
        set(value) = prefs.edit().putString("alarmTimeIn12Ft", value).apply()

    var userFirstName: String?
        get() = prefs.getString("UserFirstName", "")
        set(value) = prefs.edit().putString("UserFirstName", value).apply()

    /**
     * Defaults to true, so alarms count as enabled until something writes false.
     */
    var alarmFlag: Boolean
        get() = prefs.getBoolean("AlarmFlag", true)
        set(value) = prefs.edit().putBoolean("AlarmFlag", value).apply()


    var sattvaConnectFlag: String?
        get() = prefs.getString("SattvaConnectFlag", "")
        set(value) = prefs.edit().putString("SattvaConnectFlag", value).apply()

    var alertType: String?
        get() = prefs.getString("alertType", "")
        set(value) = prefs.edit().putString("alertType", value).apply()

    var routineAlertType: String?
        get() = prefs.getString("routineAlertType", "")
        set(value) = prefs.edit().putString("routineAlertType", value).apply()

    var likithaJapaDraftModel: String?
        get() = prefs.getString("LikithaJapaDraftModel", "")
        set(value) = prefs.edit().putString("LikithaJapaDraftModel", value).apply()

    /**
     * Kept as text with "false" as the default, so callers compare strings rather than booleans.
     */
    var journalRefresh: String?
        get() = prefs.getString("journalRefresh", "false")
        set(value) = prefs.edit().putString("journalRefresh", value).apply()

    /**DashboardCache Data*/
    var dashboardCacheData: String
        get() = prefs.getString("dashboardCacheData", "") ?: ""
        set(value) = prefs.edit().putString("dashboardCacheData", value).apply()

    /**
     * The cache version strings default to "", which stands for nothing cached yet.
     */
    var dashboardCacheVersionName: String
        get() = prefs.getString("dashboardCacheVersionName", "") ?: ""
        set(value) = prefs.edit().putString("dashboardCacheVersionName", value).apply()

    var dashboarForceRefreshFlag: String
        get() = prefs.getString("dashboarForceRefreshFlag", "") ?: ""
        set(value) = prefs.edit().putString("dashboarForceRefreshFlag", value).apply()

    var dashboardIntervalCountList: String
        get() = prefs.getString("dashboardIntervalCountList", "") ?: ""
        set(value) = prefs.edit().putString("dashboardIntervalCountList", value).apply()

    var mantraCacheVersion: String
        get() = prefs.getString("mantraCacheVersion", "") ?: ""
        set(value) = prefs.edit().putString("mantraCacheVersion", value).apply()

    var listMantraVersion: String
        get() = prefs.getString("listMantraVersion", "") ?: ""
        set(value) = prefs.edit().putString("listMantraVersion", value).apply()

    var awardCacheVersion: String
        get() = prefs.getString("awardCacheVersion", "") ?: ""
        set(value) = prefs.edit().putString("awardCacheVersion", value).apply()

    /**
     * Falls back to the fixed display text $12.99 until a real price is stored; sku_premium_micros
     * has no such fallback and returns "".
     */
    var sku_premium: String
        get() = prefs.getString("sku_premium", "$12.99") ?: "$12.99"
        set(value) = prefs.edit().putString("sku_premium", value).apply()

    var sku_premium_micros: String
        get() = prefs.getString("sku_premium_micros", "") ?: ""
        set(value) = prefs.edit().putString("sku_premium_micros", value).apply()

    /**
     * Both update markers default to "N" until some other value is written.
     */
    var monthlyUpdated: String
        get() = prefs.getString("MonthlyUpdated", "N") ?: "N"
        set(value) = prefs.edit().putString("MonthlyUpdated", value).apply()
    var yearlyUpdated: String
        get() = prefs.getString("YearlyUpdated", "N") ?: "N"
        set(value) = prefs.edit().putString("YearlyUpdated", value).apply()

    var purchaseToken: String
        get() = prefs.getString("PurchaseToken", "") ?: ""
        set(value) = prefs.edit().putString("PurchaseToken", value).apply()

    var productId: String
        get() = prefs.getString("ProductId", "") ?: ""
        set(value) = prefs.edit().putString("ProductId", value).apply()

    var orderId: String
        get() = prefs.getString("OrderId", "") ?: ""
        set(value) = prefs.edit().putString("OrderId", value).apply()

    /**
     * Returns 0 when never set, so an unset stamp sorts before any positive timestamp.
     */
    var updatePriceTimeStamp: Long
        get() = prefs.getLong("updatePriceTimeStamp", 0)
        set(value) = prefs.edit().putLong("updatePriceTimeStamp", value).apply()


    /**
     * Each IS...Paid entry is a free-form string defaulting to "" and is read independently of
     * isInsightsPurchased.
     */
    var ISAddMantraPaid: String
        get() = prefs.getString("ISAddMantraPaid", "") ?: ""
        set(value) = prefs.edit().putString("ISAddMantraPaid", value).apply()

    var ISBirthChartMantraPaid: String
        get() = prefs.getString("ISBirthChartMantraPaid", "") ?: ""
        set(value) = prefs.edit().putString("ISBirthChartMantraPaid", value).apply()

    var ISDailyMantraPaid: String
        get() = prefs.getString("ISDailyMantraPaid", "") ?: ""
        set(value) = prefs.edit().putString("ISDailyMantraPaid", value).apply()

    var ISAudioPaid: String
        get() = prefs.getString("ISAudioPaid", "") ?: ""
        set(value) = prefs.edit().putString("ISAudioPaid", value).apply()

    var ISRitualPaid: String
        get() = prefs.getString("ISRitualPaid", "") ?: ""
        set(value) = prefs.edit().putString("ISRitualPaid", value).apply()

    var ISChallengesPaid: String
        get() = prefs.getString("ISChallengesPaid", "") ?: ""
        set(value) = prefs.edit().putString("ISChallengesPaid", value).apply()

    var ISRitualSuggestPaid: String
        get() = prefs.getString("ISRitualSuggestPaid", "") ?: ""
        set(value) = prefs.edit().putString("ISRitualSuggestPaid", value).apply()

    var ISCollectionPaid: String
        get() = prefs.getString("ISCollectionPaid", "") ?: ""
        set(value) = prefs.edit().putString("ISCollectionPaid", value).apply()

    var ISOfflinePaid: String
        get() = prefs.getString("ISOfflinePaid", "") ?: ""
        set(value) = prefs.edit().putString("ISOfflinePaid", value).apply()

    var ISRoutinePaid: String
        get() = prefs.getString("ISRoutinePaid", "") ?: ""
        set(value) = prefs.edit().putString("ISRoutinePaid", value).apply()

    var ISAddManualSessionPaid: String
        get() = prefs.getString("ISAddManualSessionPaid", "") ?: ""
        set(value) = prefs.edit().putString("ISAddManualSessionPaid", value).apply()

    var userProfileImage: String?
        get() = prefs.getString("userProfileImage", "")
        set(value) = prefs.edit().putString("userProfileImage", value).apply()


}

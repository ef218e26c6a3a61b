/*
 * Starts a background fetch of the device advertising ID as soon as an instance is built. The
 * result lands in a shared static field on the main thread. Until that finishes, the field holds
 * an empty string.
 */
package com.zalmenex.japa.utils

import android.content.Context
import android.os.AsyncTask
import android.util.Log

import com.google.android.gms.ads.identifier.AdvertisingIdClient

class GetGAID(context: Context) {

    init {

        object : AsyncTask<Void?, Void?, String>() {

            override fun doInBackground(vararg params: Void?): String {

                var adInfo: AdvertisingIdClient.Info? = null
                var advertId: String? = ""

                try {
                    adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                try {
                    // If the lookup failed, adInfo is null and the forced access throws; the catch
                    // leaves advertId as the empty string.
                    advertId = adInfo!!.id
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                return advertId ?: ""
            }

            override fun onPostExecute(advertId: String) {
                Log.d("GAID", advertId)
                GOOGLE_ADID = advertId
            }
        }.execute()

    }

    companion object {
        /**
         * Every instance starts a new fetch, and whichever finishes last overwrites this value.
         */
        var GOOGLE_ADID = ""
    }
}

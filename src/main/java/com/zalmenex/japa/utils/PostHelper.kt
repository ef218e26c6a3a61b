package com.zalmenex.japa.utils

import android.content.Context
import com.zalmenex.japa.retrofit.CoroutineApi
import java.net.HttpURLConnection
import java.net.URL

/**
 * Blocking form POST for the AsyncTasks that read the raw JSON. The shared parameters go on the
 * query string as with the API clients, the caller's fields in the form body. Returns the body of
 * a 200 response, or "" for any other status.
 */
class PostHelper {
    fun performPostCall(requestURL: String, postDataParams: Map<String, String>, context: Context): String {
        val shared = hashMapOf(
            "UserToken" to prefs.userToken,
            "DeviceId" to context.androidID,
            "AdvertiserId" to (GetGAID.GOOGLE_ADID ?: ""),
            "FCMToken" to prefs.fcmToken,
            "DeviceOffset" to deviceOffset.toString(),
            "AppVersion" to "2.0.1.4",
            "UpdatedVersionFlag" to "Y",
            "Platform" to "Android"
        )
        val conn = URL(requestURL + "?" + CoroutineApi.appendQueryParams(shared)).openConnection() as HttpURLConnection
        try {
            conn.readTimeout = 15000
            conn.connectTimeout = 15000
            conn.requestMethod = "POST"
            conn.doInput = true
            conn.doOutput = true
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
            conn.outputStream.bufferedWriter().use { it.write(CoroutineApi.appendQueryParams(HashMap(postDataParams))) }
            return if (conn.responseCode == HttpURLConnection.HTTP_OK) {
                conn.inputStream.bufferedReader().use { it.readText() }
            } else ""
        } finally {
            conn.disconnect()
        }
    }
}

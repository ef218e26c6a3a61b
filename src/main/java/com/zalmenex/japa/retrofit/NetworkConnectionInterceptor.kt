/*
 * Adds device, token and app fields as query parameters to every outgoing OkHttp request, but
 * first fails fast when no network is connected. The connectivity check runs before the chain
 * proceeds, so an offline call reaches the caller as NoInternetException without touching the
 * network. Each request is rebuilt from its own URL. Only the logged copy has the token parameters
 * removed; the request that is sent keeps them.
 */
package com.zalmenex.japa.retrofit

import android.content.Context
import android.net.ConnectivityManager
import com.zalmenex.japa.App
import com.zalmenex.japa.utils.GetGAID
import com.zalmenex.japa.utils.getAndroidID
import com.zalmenex.japa.utils.getDeviceOffset
import com.zalmenex.japa.utils.prefs
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class NetworkConnectionInterceptor(context: Context) : Interceptor {
    /**
     * The application context is kept instead of the one passed in, so the interceptor does not
     * hold an activity alive.
     */
    private val applicationContext: Context = context.applicationContext

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // This check runs before the request is read, so an offline call never reaches
        // chain.proceed.
        if (!isInternetAvailable()) {
            // Throwing our custom exception 'NoInternetException'
            throw NoInternetException("Make sure you have an active connection")
        }
        val origRequest = chain.request()
        val url = origRequest.url
        println(
            ":// NetworkConnectionInterceptor body as query ==1 " + origRequest.newBuilder().url(
                url
            ).build().url
        )
        // addQueryParameter appends rather than replaces, so a parameter already on the URL would
        // appear twice. DeviceId is sent with an empty value when App.appContext is null.
        val newUrl = url.newBuilder()
            .addQueryParameter("UserToken", prefs.userToken)
            .addQueryParameter("DeviceId", App.appContext?.getAndroidID() ?: "")
            .addQueryParameter("AdvertiserId", GetGAID.GOOGLE_ADID)
            .addQueryParameter("FCMToken", prefs.fcmToken)
            .addQueryParameter("DeviceOffset", getDeviceOffset().toString())
            .addQueryParameter("AppVersion", "2.0.1.4")
            .addQueryParameter("UpdatedVersionFlag", "Y")
            .addQueryParameter("Platform", "Android")
            .build()
        val newRequest: Request = origRequest.newBuilder()
            .url(newUrl)
            .build()
        // Tokens are left out of the logged URL
        val loggedUrl = newRequest.url.newBuilder()
            .removeAllQueryParameters("UserToken")
            .removeAllQueryParameters("FCMToken")
            .build()
        println(":// NetworkConnectionInterceptor body as query =0 " + loggedUrl)
        return chain.proceed(newRequest)
    }

    private fun isInternetAvailable(): Boolean {
        var result = false
        val connectivityManager =
            applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // activeNetworkInfo is null when there is no default network, and that case reads as
        // offline.
        val networkInfo = connectivityManager.activeNetworkInfo
        if (networkInfo != null && networkInfo.isConnected) {
            result = true
        }
        return result
    }

}

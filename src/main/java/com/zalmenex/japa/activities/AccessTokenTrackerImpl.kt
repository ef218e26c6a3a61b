package com.zalmenex.japa.activities

import android.util.Log
import com.facebook.AccessToken
import com.facebook.AccessTokenTracker

/**
 * Logs each new token; oldAccessToken is ignored and a null current token prints as "null".
 */
internal class AccessTokenTrackerImpl : AccessTokenTracker() {
    override fun onCurrentAccessTokenChanged(
        oldAccessToken: AccessToken?, currentAccessToken: AccessToken?
    ) {
        Log.v("fb", "AccessToken$currentAccessToken")
    }
}

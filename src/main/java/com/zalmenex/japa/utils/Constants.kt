/*
 * Collects fixed server endpoints, legal and social page addresses, a debug flag and an alarm
 * identifier in one companion object. The endpoint values repeat the domain prefix in full rather
 * than building on it.
 */
package com.zalmenex.japa.utils

interface Constants {

    companion object {

        const val APP_DOMAIN = "https://api.example/japa/v1/"
        const val URL_USER_REGISTRATION = "https://api.example/japa/v1/user/userregister"
        const val URL_NOTIFICATION_LIST = "https://api.example/japa/v1/notifications/getnotifications"
        const val URL_EDIT_PROFILE = "https://api.example/japa/v1/user/editprofile"
        const val URL_FRIENDS_LIST = "https://api.example/japa/v1/friends/friendslist"
        /**
         * The user token is appended directly after the trailing parameter name, so callers add
         * only the token value.
         */
        const val SATTAVA_CONNECT = "https://connect.example/connect/index.php?platform=Android&userToken="


        const val TERMS_LINK = "https://www.app.example/terms"
        const val POLICY_LINK = "https://www.app.example/privacy"
        const val FACEBOOK_LINK = "https://www.facebook.com/example.page"
        const val INSTAGRAM_LINK = "https://www.instagram.com/example.page/"
        const val WEB_URL = "https://www.app.example/"
        /**
         * Declared as a plain val rather than const, so reads go through the companion object
         * instead of being inlined.
         */
        val isDebugMode: Boolean = false
        const val ALARM_ID=1223
    }
}

package com.zalmenex.japa.utils

class Models {


    /**
     * Every property has a default, so Kotlin also emits a no-argument constructor, and a field
     * that is never set stays an empty string rather than null.
     */
    data class FeedUserDetailsModel(
        val SuccessFlag: String = "",
        val Details: DetailsModel = DetailsModel(),
        val ServerCurrentTime: String = "",
        val Timezone: String = "",
        val Tz: String = ""
    ) {


        /**
         * Counts, coordinates and flags are all strings here, so callers parse them themselves.
         */
        data class DetailsModel(
            val SuccessFlag: String = "",
            val JapaCount: String = "",
            val MinsofJapa: String = "",
            val DateOfBirth: String = "",
            val Place: String = "",
            val Latitude: String = "",
            val Longitude: String = "",
            val LastSessionDate: String = "",
            val Name: String = "",
            val ProfileImage: String = "",
            val FriendRequestFlag: String = "",
            val FriendsFlag: String = ""

        )
    }

    data class ForgotPwdResponse(
        val SuccessFlag: String = "",
        val Details: DetailsModel = DetailsModel(),
        val ServerCurrentTime: String = "",
        val Timezone: String = "",
        val Tz: String = ""
    ) {


        /**
         * This is a separate type from FeedUserDetailsModel.DetailsModel despite sharing its name.
         */
        data class DetailsModel(
            val SuccessFlag: String = "",
            val Title: String = "",
            val Desc: String = "",
            val ButtonText: String = "",
            val Message: String = ""

        )
    }

}

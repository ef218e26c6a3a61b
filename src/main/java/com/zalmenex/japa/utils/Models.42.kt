package com.zalmenex.japa.utils

class Models {
    /**
     * No field has a default here, so every value must be passed when this is constructed.
     */
    data class PersonalizedRitualsModel(
        val Details: DetailsModel,
        val ServerCurrentTime: String,
        val SuccessFlag: String,
        val Timezone: String,
        val Tz: String
    ) {
        data class DetailsModel(
            val BirthFlag: String,
            val Details: List<DetailModel>,
            val PremiumFlag: String,
            val SuccessFlag: String
        ) {
            /**
             * The flags are strings, not booleans, so callers compare text.
             */
            data class DetailModel(
                val ColorCode: String,
                val CompletedFlag: String,
                val DetailsFlag: String,
                val Id: String,
                val Image: String,
                val MantraUrl: String,
                val Text: String
            )
        }
    }

    /**
     * Every field has a default, so ProfileDetails() can be built with no arguments and each
     * string starts empty.
     */
    data class ProfileDetails(
        val SuccessFlag: String = "",
        val Details: DetailsModel = DetailsModel(),
        val ServerCurrentTime: String = "",
        val Timezone: String = "",
        val Tz: String = ""
    ) {
        data class DetailsModel(
            val SuccessFlag: String = "",
            val JapaCount: String = "",
            val MinsofJapa: String = "",
            val LastSessionDate: String = "",
            val Name: String = "",
            val ProfileImage: String = "",
            val FriendRequestFlag: String = "",
            val FriendsFlag: String = ""
        )
    }
}

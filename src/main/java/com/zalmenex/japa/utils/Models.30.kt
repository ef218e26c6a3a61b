package com.zalmenex.japa.utils

class Models {


    /**
     * Every property has a default, so Kotlin also generates a no-argument constructor for this
     * class.
     */
    data class LeaderBoardModel(
        val SuccessFlag: String = "",
        val Details: DetailsModel = DetailsModel(),
        val ServerCurrentTime: String = "",
        val Timezone: String = "",
        val Tz: String = ""
    ) {
        data class DetailsModel(
            val SuccessFlag: String = "",
            val Items: List<ItemModel> = listOf()
        ) {
            /**
             * Counts are held as strings, so sorting or adding them requires parsing first.
             */
            data class ItemModel(
                val UserToken: String = "",
                val Name: String = "",
                var Counter: String = "",
                val ProfileImage: String = "",
                val TotalJapaCount: String = "",
            )
        }
    }

    data class LikeModel(
        val SuccessFlag: String = "",
        val Details: DetailsModel = DetailsModel(),
        val ServerCurrentTime: String = "",
        val Timezone: String = "",
        val Tz: String = ""

    ) {
        data class DetailsModel(
            val SuccessFlag: String = "",
            val LikeCount: String = "",
            val Message: String = "",
        )
    }

    /**
     * No property has a default, so every value must be passed in, and each can be reassigned
     * afterwards.
     */
    data class LikithaDraftModel(
        var Description: String,
        var MantraName: String,
        var SessionId: String,
        var JapaCount: String,
        var TotalJapaCount: String
    )

}

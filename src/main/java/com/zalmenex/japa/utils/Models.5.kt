package com.zalmenex.japa.utils

class Models {


    /**
     * Every field has a default, so this can be built with no arguments and Details starts as an
     * empty object rather than null.
     */
    data class CommentResponseModel(
        val SuccessFlag: String = "",
        val Details: DetailsModel = DetailsModel(),
        val ServerCurrentTime: String = "",
        val Timezone: String = "",
        val Tz: String = ""
    ) {
        data class DetailsModel(
            val SuccessFlag: String = "",
            val Items: ItemsModel = ItemsModel(),
            val CommentsCount: String = "",
            val Message: String = ""

        ) {
            data class ItemsModel(
                val Id: String = "",
                val FeedType: String = "",
                val Token: String = "",
                val Name: String = "",
                val Comments: String = "",
                val DateCreated: String = "",
                val ProfileImage: String = ""
            )
        }
    }

    data class CommentsListModel(
        val SuccessFlag: String = "",
        val Details: DetailsModel = DetailsModel(),
        val ServerCurrentTime: String = "",
        val Timezone: String = "",
        val Tz: String = ""
    ) {
        /**
         * Items and count are var so they can be replaced after construction; count starts at "0"
         * while the other strings start empty.
         */
        data class DetailsModel(
            val SuccessFlag: String = "",
            var Items: MutableList<Item> = mutableListOf(),
            val FeedDetails: List<FeedDetail> = emptyList(),
            var count:String = "0",
            val start:String = "",
            val end:String = "",
            val Message: String = ""
        )
    }


}

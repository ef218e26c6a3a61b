package com.zalmenex.japa.utils

object Models {

    /**
     * Only SuccessFlag is held here; DetailsModel is a nested type, not a property, so a
     * NotificationModel instance carries no details.
     */
    class NotificationModel(val SuccessFlag: String) {

        /**
         * Every field has a default, so an instance can be built with no arguments, and an absent
         * value reads as "" or an empty list, never null.
         */
        data class DetailsModel(
            val SuccessFlag: String = "",

            val count: String = "",
            val start: String = "",
            val ImageUrl: String = "",

            val end: String = "",
            val RequestedFriends: ArrayList<RequestedFriendsModel> = ArrayList(),

            val TotalRequestedFriends: String = "",

            val Items: ArrayList<ItemsModel> = ArrayList(),
        ) {
            data class ItemsModel(
                val Id: String = "",
                val Message: String = "",
                val DateCreated: String = "",
                val Type: String = "",
                val UserToken: String = "",
                val RefValue: String = "",
                val HighlightText: ArrayList<String> = ArrayList(),

                val FeedImage: String = "",
                val FeedName: String = "",
                val FeedDetails: ArrayList<FeedDetailsModel> = ArrayList(),
            ) {
                data class FeedDetailsModel(

                    val MantraId: String = "",
                    val Title: String = "",
                    val Mantra: String = "",
                    val Image: String = "",
                )
            }

            /**
             * JapaCount and DateCreated are strings, so parse them before comparing or counting.
             */
            data class RequestedFriendsModel(
                val UserToken: String = "",
                val Name: String = "",
                val ProfileImage: String = "",
                val RequestId: String = "",
                val JapaCount: String = "",
                val DateCreated: String = "",

                )
        }
    }

}

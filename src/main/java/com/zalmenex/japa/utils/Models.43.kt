package com.zalmenex.japa.utils

class Models {

    /**
     * Unlike the other models, no field here has a default, so every value must be supplied when
     * it is built.
     */
    data class RemoveDraftResponseModel(
        val SuccessFlag: String,
        val Details: DetailsModel,
        val ServerCurrentTime: String,
        val Timezone: String,
        val Tz: String
    ) {
        data class DetailsModel(
            val SuccessFlag: String,
            val Message: String
        )
    }

    /**
     * Every field has a default, so Response() builds an instance with empty strings and an empty
     * nested DetailsModel.
     */
    data class Response(
        val SuccessFlag: String = "",
        val Details: DetailsModel = DetailsModel(),
        val ServerCurrentTime: String = "",
        val Timezone: String = "",
        val Tz: String = ""
    ) {
        data class DetailsModel(
            val SuccessFlag: String = "",
            val Message: String = ""
        )
    }

    data class RitualsListModel(
        val SuccessFlag: String = "",
        val Details: DetailsModel = DetailsModel(),
        val ServerCurrentTime: String = "",
        val Timezone: String = "",
        val Tz: String = ""
    ) {
        /**
         * count, start and end are held as strings, not numbers.
         */
        data class DetailsModel(
            val SuccessFlag: String = "",
            val Message: String = "",

            val ListDet: ListDetailsModel = ListDetailsModel(),
            val TodaySuggest: List<TodaySuggestModel> = listOf(),
            val Items: List<ItemModel> = mutableListOf(),
            val count: String = "",
            val start: String = "",
            val end: String = ""
        )
    }
}

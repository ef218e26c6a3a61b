package com.zalmenex.japa.utils

/**
 * All models are defined inside this class
 * please structure:
 * class
 * class
 *      data class
 */
class Models {

    class EndJapaModel {
        class DetailsModel {
            /**
             * Every field has a default, so an instance can be built with no arguments; ListColor
             * falls back to a "#RRGGBB" colour when none is given.
             */
            data class RitualModel(
                val Image: String = "",
                val MantraId: String = "",
                val ListsId: String = "",
                val ListColor: String = "#01354E",
                val ListType: String = "",
                val ListName:String = "",
                val MantraName:String = "",
                val Description:String = "",
                val FreeRitual:String = "",
                val ProgressPercentage:Int = 0,
                val ProgressText:String = ""

            )
        }
    }

    /**
     * SuccessFlag appears both here and inside Details as two separate values, so check the one
     * the caller actually means.
     */
    data class FbSignInModel(
        val SuccessFlag: String = "",
        val Details: DetailsModel = DetailsModel(),
        val ServerCurrentTime: String = "",
        val Timezone: String = "",
        val Tz: String = ""
    ) {

        data class DetailsModel(
            val SuccessFlag: String = "",
            val Message: String = "",
            val NewUserFlag: String = "",
            val Email: String = "",
            val FirstName: String = "",
            val UserToken: String = ""
        )
    }

    data class FeedListModel(
        val SuccessFlag: String = "",
        val Details: DetailsModel = DetailsModel(),
        val ServerCurrentTime: String = "",
        val Timezone: String = "",
        val Tz: String = ""
    ) {
        /**
         * count, start and end are strings and must be parsed before any arithmetic; Items is
         * mutable and starts empty.
         */
        data class DetailsModel(
            val SuccessFlag: String = "",
            val Items: MutableList<ItemModel> = mutableListOf(),
            val count: String = "",
            val start: String = "",
            val end: String = ""
        )
    }
}

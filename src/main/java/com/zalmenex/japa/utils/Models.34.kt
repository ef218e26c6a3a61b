package com.zalmenex.japa.utils

class Models {

    class MantraDetailModel {
        class DetailsModel {
       /**
        * Every field defaults, so a missing value reads as an empty string, except ListColor,
        * which falls back to "#01354E".
        */
       data class RitualModel (
                val Image: String = "",
                val MantraId: String = "",
                val ListsId: String = "",
                val ListColor: String  =  "#01354E",
                val ListType: String = "",
                val ListName: String = "",
                val MantraName: String = "",
                val Description: String = "",
                val FreeRitual: String = "",
                val ProgressText: String = ""
            )
        }
    }

    data class MantraListModel(
        val SuccessFlag: String="",
        val Details: DetailsModel = DetailsModel(),
        val ServerCurrentTime: String="",
        val Timezone: String="",
        val Tz: String=""
    ) {

        /**
         * count is text defaulting to "0", not "", so callers must parse it. The Items default
         * runs per construction, so instances never share one list.
         */
        data class DetailsModel(
            val SuccessFlag: String = "",
            val Items: MutableList<ItemModel> = mutableListOf(),
            val Message: String="",
            val count: String="0",
            val start: String="",
            val end: String="",
            val Title: String="",
            val Description: String="",
            val Image: String="",
            val FreeUserTitle: String="",
            val FreeUserDescription: String="",
            val CollectionFlag: String="",
            val FreeUserButtonTxt: String="",
            val ColorCode: String="",
            val BirthDataAvailable: String="",
            val MantraTextColor: String=""
        )
    }
}

package com.zalmenex.japa.utils

// Nested data classes for award details, the detail list and the individual award items.
class Models {
    /**
     * Every property defaults to an empty string, empty list or empty nested model, so each class
     * can be built with no arguments and no value starts out null.
     */
    data class AwarddetailsModel(val SuccessFlag: String = "",
                                 val Details: DetailsModel = DetailsModel(),
                                 val ServerCurrentTime:String = "",
                                 val Timezone:String = "",
                                 val Tz:String = "") {
        data class DetailsModel(val SuccessFlag: String = "",
                                val Items: List<ItemModel> = listOf()) {
            /**
             * UnlockedFlag, like SuccessFlag, is typed String rather than Boolean, so these models
             * do no true/false parsing.
             */
            data class ItemModel(val Id: String = "",
                                 val AwardName: String = "",
                                 val UnlockedFlag: String = "",
                                 val Description: String = "",
                                 val UnlockDateTime: String = "",
                                 val UnlockText: String = "",
                                 val Image: String = "",
                                 val HighlightText: List<String> = listOf(),
                                 val ShareSubject:String = "",
                                 val ShareText: String = "")
        }
    }
}

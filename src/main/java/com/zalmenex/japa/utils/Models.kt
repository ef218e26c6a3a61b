package com.zalmenex.japa.utils

object Models {

    /**
     * Unlike AwardListModel, no field here has a default, so every value must be supplied when
     * constructing it.
     */
    data class ApiDraftSessionResponse(
        val SuccessFlag : String,
        val Details : DetailsModel,
        val ServerCurrentTime : String,
        val Timezone : String,
        val Tz : String
    ) {
        data class DetailsModel(
            val SuccessFlag : String
        )
    }

    /**
     * Every field has an empty default, so a no-argument instance holds no items and blank texts.
     */
    data class AwardListModel(
        val SuccessFlag: String = "",
        val Details: DetailsModel = DetailsModel(),
        val ServerCurrentTime: String = "",
        val Timezone: String = "",
        val Tz: String = ""
    ) {
        data class DetailsModel(
            val SuccessFlag: String = "",
            val Items: List<ItemModel> = arrayListOf(),
            val UnlockText: String = "",
            val UnlockDescription: String = "",
            val HelpLink: String = ""
        ) {
            data class ItemModel(
                val Id: String = "",
                val AwardName: String = "",
                val CountTimesTxt: String = "",
                val Image: String = ""
            )
        }
    }

}

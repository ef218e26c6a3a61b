package com.zalmenex.japa.utils

class Models {

    data class DeleteCommentModel(
        val SuccessFlag: String = "",
        val Count: Int = 0,
        val ServerCurrentTime: String = "",
        val Timezone: String = "",
        val Tz: String = ""
    )

    /**
     * No field here has a default, so every value must be supplied when constructing it.
     */
    data class DraftListResponse(
        val SuccessFlag: String,
        val Details: DetailsModel,
        val ServerCurrentTime: String,
        val Timezone: String,
        val Tz: String
    ) {
        data class DetailsModel(
            val SuccessFlag: String,
            val Items: List<Item>,
            val DraftTrigger: DraftTriggerModel,

            ) {
            data class DraftTriggerModel(
                val ButtonText: String,
                val Description: String,
                val Image: String

            )

            data class Item(
                var Id: String,
                val Duration: String,
                val JapaCount: String,
                val DraftTime: String,
                val Image: String,
                var MantraId: String,
                val TotalJapaCount: String?,
                val MantraName: String,
                val Mantra: String,
                val BellInterval: String
            )

        }
    }

    /**
     * Every field has a default, so EndJapaModel() can be built with no arguments.
     */
    data class EndJapaModel(
        val SuccessFlag: String = "",
        val Details: DetailsModel = DetailsModel(),
        val ServerCurrentTime: String = "",
        val Timezone: String = "",
        val Tz: String = ""
    )

}

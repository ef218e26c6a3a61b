package com.zalmenex.japa.mantras.model

data class RecommendationMantrasDetailModel(
    val Details: DetailsModel,
    val ServerCurrentTime: String,
    val SuccessFlag: String,
    val Timezone: String,
    val Tz: String
) {
    data class DetailsModel(
        val Items: ItemsModel,
        val SuccessFlag: String
    ) {
        /**
         * RitualContent defaults to an empty list, so omitting it gives no entries.
         */
        data class ItemsModel(
            val RitualContent: ArrayList<RitualContentModel> = arrayListOf(),
            val RitualTitle: String
        ) {
            /**
             * Index and ExternalFlag are kept as strings; callers must parse them.
             */
            data class RitualContentModel(
                val Caption: String,
                val value_font_family: String,
                val Type: String,
                val ButtonText: String,
                val url: String,
                val ExternalFlag: String,
                val Index: String,
                val ImagePath: String
            )
        }
    }
}

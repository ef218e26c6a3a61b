package com.zalmenex.japa.utils

class Models {

    /**
     * This SuccessFlag is separate from the one inside DetailsModel.
     */
    data class JournalDetailModel(
        val Details: DetailsModel,
        val ServerCurrentTime: String,
        val SuccessFlag: String,
        val Timezone: String,
        val Tz: String
    ) {
        /**
         * Counts such as CompletedDays and JapaCount are Strings, so any arithmetic must parse
         * them first and handle non-numeric text.
         */
        data class DetailsModel(
            val CompletedDays: String,
            val CompletedJapa: String,
            val DayCount: String,
            val Description: String,
            val JapaCount: String,
            val JournalColor: String,
            val JournalId: String,
            val JournalImage: String,
            val JournalName: String,
            val Mantra: String,
            val MantraDescription: String,
            val MantraId: String,
            val MantraImage: String,
            val MantraName: String,
            val ProfileImage: String,
            val SuccessFlag: String
        )
    }

}

package com.zalmenex.japa.utils

/**
 * These nested classes are not inner, so they need no Models instance.
 */
class Models {

data class JournalListModel(
    val Details: DetailsModel,
    val ServerCurrentTime: String,
    val SuccessFlag: String,
    val Timezone: String,
    val Tz: String
) {
    data class DetailsModel(
        val Details: List<Detail>,
        val SuccessFlag: String
    ) {
        /**
         * Every field is a non-null String, counts included, so arithmetic on them needs parsing
         * first.
         */
        data class Detail(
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
}

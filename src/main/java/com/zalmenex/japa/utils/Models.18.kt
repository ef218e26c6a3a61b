package com.zalmenex.japa.utils

class Models {

    data class DefaultLikithaModel(
        val Details: DetailsModel,
        val ServerCurrentTime: String,
        val SuccessFlag: String,
        val Timezone: String,
        val Tz: String
    ) {
        data class DetailsModel(
            val Items: List<Item>,
            val SuccessFlag: String,
            val HeaderTitle: String,
            val HeaderDesc: String
        ) {
            /**
             * Counts, ids and flags are all held as String, so callers must parse DayCount and
             * JapaCount before doing arithmetic and compare IsJoinFlag as text.
             */
            data class Item(
                val DayCount: String,
                val Description: String,
                val IsJoinFlag: String,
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
                val SuccessFlag: String,
                val Type: String,
            )
        }
    }

    data class DeleteChallengeModel(
        val Details: DetailsModel,
        val ServerCurrentTime: String,
        val SuccessFlag: String,
        val Timezone: String,
        val Tz: String
    ) {
        /**
         * This DetailsModel is distinct from the one in DefaultLikithaModel, so refer to each by
         * its qualified name.
         */
        data class DetailsModel(
            val Message: String,
            val SuccessFlag: String
        )
    }
}

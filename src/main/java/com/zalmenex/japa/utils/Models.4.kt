package com.zalmenex.japa.utils

// Nested ChallengeDetailModel with its DetailsModel and FeedModel data classes,
// which hold the challenge details and feed entries.
class Models {


    /**
     * This is a plain class rather than a data class, so two instances compare equal only when
     * they are the same object.
     */
    class ChallengeDetailModel(val SuccessFlag: String) {

        /**
         * Every count, duration and average is held as a String, so arithmetic or sorting needs
         * parsing first. Feed is the only field with a default, an empty list, so a details model
         * can be built without feed entries.
         */
        data class DetailsModel(
            val AverageJapa: String,
            val AverageSessionJapa: String,
            val AverageDayToGo: String,
            val ProfileImage: String,
            val ShareText: String,
            val ChallengeId: String,
            val ChallengeName: String,
            val ChallengeColor: String,
            val ChallengeImage: String,
            val CompletedDays: String,
            val CompletedDuration: String,
            val CompletedJapa: String,
            val DayCount: String,
            val JapaCount: String,
            val MantraId: String,
            val MantraImage: String,
            val MantraName: String,
            val Mantra: String,
            val MantraDescription: String,
            val RemainingDays: String,
            val RemainingJapa: String,
            val HighestJapa: String,
            val SuccessFlag: String,
            val Feed: List<FeedModel> = listOf()
        ) {


            /**
             * HighlightText has no default, so every feed entry must be given a list, even if
             * empty.
             */
            data class FeedModel(
                val DateCreated: String,
                val Duration: String,
                val HighlightText: List<String>,
                val JapaCount: String,
                val MantraId: String,
                val Mantra: String,
                val MantraImage: String,
                val MantraName: String,
                val Text: String
            )
        }
    }
}

package com.zalmenex.japa.utils

class Models{
    /**
     * Flags, counts and times are all Strings, so callers must parse or compare them themselves.
     */
    data class FriendChallengeDetailModel
    constructor(
        val Details: DetailsModel,
        val ServerCurrentTime: String,
        val SuccessFlag: String,
        val Timezone: String,
        val Tz: String
    ) {

            // Has its own SuccessFlag, separate from the outer model's SuccessFlag.
            data class DetailsModel constructor(
                val ChallengeId: String,
                val ChallengeName: String,
                val ChallengeDescription: String,
                val ShowPrevoiusSessionButton: String,
                val ChallengeDetailImage: String,
                val DayCount: String,
                val JapaCount: String,
                val Mantra: String,
                val MantraDescription: String,
                val MantraId: String,
                val MantraName: String,
                val MantraImage: String,
                val IsJoinFlag: String,
                val SuccessFlag: String
            )
    }
}

package com.zalmenex.japa.utils

class Models {
    /**
     * Every field is a non-null String, including the success flag and server time.
     */
    data class CreateChallengeModel(
        val Details: DetailsModel,
        val ServerCurrentTime: String,
        val SuccessFlag: String,
        val Timezone: String,
        val Tz: String
    )
    {
        /**
         * Carries its own SuccessFlag, separate from the outer model's flag.
         */
        data class DetailsModel(
            val ChallengeId: String,
            val ChallengeName: String,
            val SuccessFlag: String
        )
    }
}

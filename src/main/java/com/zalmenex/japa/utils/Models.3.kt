package com.zalmenex.japa.utils

class Models {

    /**
     * Every field has a default, so a no-argument constructor exists and missing values become
     * empty strings.
     */
    data class CacheModel(
        val Details: DetailsModel = DetailsModel(),
        val SuccessFlag: String = ""
    ) {
        data class DetailsModel(
            val SuccessFlag: String = "",
            val DashboardCacheVersion: String = "",
            val MantraCacheVersion: String = "",
            val DashboardCacheReload: String = "",
            val ListMantraVersion: String = "",
            val ListMantraReload: String = "",
            val MantraReload: String = "",
            val AwardCacheVersion: String = "",
            val AwardReload: String = "",
        )
    }

    /**
     * No defaults here, so every field must be supplied.
     */
    data class ChallengeDetailModel(
        val Details: DetailsModel,
        val ServerCurrentTime: String,
        val SuccessFlag: String,
        val Timezone: String,
        val Tz: String
    )
}

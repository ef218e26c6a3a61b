package com.zalmenex.japa.utils

/**
 * Namespace for nested models; every field defaults, so MonthlyStatsModel() needs no arguments.
 */
class Models {

    // ------------------------------------------------------------------
    // Monthly Stats
    // ------------------------------------------------------------------

    data class MonthlyStatsModel(
        val SuccessFlag: String = "",
        val Details: DetailsModel = DetailsModel(),
        val ServerCurrentTime: String = "",
        val Timezone: String = "",
        val Tz: String = ""
    )

}

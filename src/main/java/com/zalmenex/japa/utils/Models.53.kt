package com.zalmenex.japa.utils

// Nested data models for weekly statistics, their details, per-week stats,
// timeline entries and top-week entries.
class Models {

    // ---------- Weekly Stats ----------
    data class WeeklystatsModel(
        val SuccessFlag: String = "",
        val Details: DetailsModel = DetailsModel(),
        val ServerCurrentTime: String = "",
        val Timezone: String = "",
        val Tz: String = ""
    ) {
        /**
         * Every field has a default, so no-argument construction works and absent lists come out
         * empty.
         */
        data class DetailsModel(
            val SuccessFlag: String = "",
            val Timeline: List<TimelineModel> = ArrayList(),
            val StatsDetails: List<StatsDetailsModel> = emptyList()
        ) {
            /**
             * BarXNames and the two month names are var, so they can be set after construction.
             * Count and IntCount are separate fields, and nothing here keeps them in step.
             */
            data class TimelineModel(
                val StartDate: String = "",
                val EndDate: String = "",
                val Count: String = "",
                var BarXNames: String = "",
                var StartMonthName: String = "",
                var EndMonthName: String = "",
                val IntCount: Int = 0
            )

            /**
             * Dates, totals and averages stay strings and are not parsed here.
             */
            data class StatsDetailsModel(
                val BestWeekStartDate: String = "",
                val BestWeekEndDate: String = "",
                val BestWeekTotalCount: String = "",
                val AvgCountWeek: String = "",
                val AvgDurationWeek: String = "",
                val TopWeeks: List<TopWeeksModel> = emptyList()
            )

            /**
             * A default instance has an empty Count and an IntCount of 0.
             */
            data class TopWeeksModel(
                val StartDate: String = "",
                val EndDate: String = "",
                val Count: String = "",
                val IntCount: Int = 0
            )
        }
    }

}

package com.zalmenex.japa.utils

class Models {

    /**
     * Every property has a default, so Kotlin also emits a no-argument constructor, and a value
     * never passed stays empty rather than null.
     */
    data class DailystatsModel(

        val SuccessFlag: String = "",

        val Details: DetailsModel = DetailsModel(),

        val ServerCurrentTime: String = "",

        val Timezone: String = "",

        val Tz: String = ""
    )
    {
        /**
         * Timeline can be changed in place; StatsDetails cannot.
         */
        data class DetailsModel(

            val SuccessFlag: String = "",

            val Timeline: MutableList<TimelineModel> = mutableListOf(),

            val StatsDetails: List<StatsDetailsModel> = emptyList()
        )
        {
            data class StatsDetailsModel(

                val BestDaySoFar: String = "",

                val BestDayCount: String = "",

                val AvgDay: String = "",

                val LongestSession: String = "",

                val TopDays: List<TopDaysModel> = emptyList()
            )
            {
            }

            /**
             * Count is text and IntCount a separate Int; nothing here keeps them equal. The three
             * name fields are var, so they can be set after construction.
             */
            data class TimelineModel(

                val StartDate: String = "",

                val Count: String = "",

                var BarXNames: String = "",

                var WeekStartName: String = "",

                var WeekEndName: String = "",

                val IntCount: Int = 0
            )
            {
            }

            data class TopDaysModel(

                val Date: String = "",

                val TotalCount: String = ""
            )
            {
            }
        }
    }

    data class DashboardModel(

        val SuccessFlag: String = "",

        val Details: DetailsModel = DetailsModel(),

        val ServerCurrentTime: String = "",

        val Timezone: String = "",

        val Tz: String = ""
    )
    {

        /**
         * Different type from DailystatsModel.DetailsModel despite the same simple name; qualify
         * it when both are imported.
         */
        data class DetailsModel(

            val SuccessFlag: String = "",

            val Items: ItemsModel = Models.DashboardModel.DetailsModel.ItemsModel(),

            val UserEmail: String = "",

            val NotificationCount: String = "",

            val Greetings: String = "",

            val UserName: String = "",

            val Message: String = ""
        )
        {
        }
    }
}

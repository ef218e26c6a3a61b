package com.zalmenex.japa.utils

class Models {

    /**
     * SuccessFlag is private, so other code cannot read it, yet it still counts in equals,
     * hashCode and toString. Every parameter has a default, so a no-argument instance is valid.
     */
    data class MonthlyStatsModel(private val SuccessFlag: String = "", val Details: DetailsModel = DetailsModel()
    ) {

        data class DetailsModel(
                val SuccessFlag: String = "",
                val Timeline: MutableList<TimelineModel> = ArrayList(),
                val StatsDetails: List<StatsDetailsModel> = emptyList(),
                val MantraList: List<MantraListModel> = emptyList()

        ) {

            /**
             * MonthName and YearName are var and Timeline is mutable, so entries can be relabelled
             * or added after construction. Count is text and IntCount a number, and nothing here
             * keeps them equal.
             */
            data class TimelineModel(val StartDate: String = "", val Count: String = "", var MonthName: String = "",var YearName: String ="", val IntCount: Int = 0)

            data class StatsDetailsModel(val TotalJapaCount: String = "",
                                         val CurrentStreak: String = "",
                                         val HighestStreak: String = "",
                                         val TotalMinutes: String = "",
                                         val Mantras: List<MantrasModel> = emptyList())
            data class MantrasModel(val MantraName: String = "",
                                    val MantraId: String = "",
                                    val Image: String = "",
                                    val MantraMins: String = "",
                                    val MantraCount: String = "")

            data class MantraListModel(val MantraName: String = "",
                                       val MantraId: String = "",
                                       val MantraMins: String = "",
                                       val MantraCount: String = "")

        }

    }
    data class NotificationModel(var meta: String ="",
                                 val SuccessFlag: String="",
                                 var Details: DetailsModel = DetailsModel(),
                                 var server_current_time:String="",
                                 var Timezone:String="",
                                 var Tz:String="")
}

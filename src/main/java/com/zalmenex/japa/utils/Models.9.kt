package com.zalmenex.japa.utils

class Models {

    class DashboardModel {
        /**
         * No constructor parameter sets this, so it is always the empty string it is initialised
         * with here.
         */
        val SuccessFlag: String = ""

        /**
         * Every parameter has a default, so DetailsModel() builds with no arguments and Items is
         * never null. A missing value and an empty string look the same to callers.
         */
        data class DetailsModel(
            val SuccessFlag: String = "",
            val Items: ItemsModel = ItemsModel(),
            val UserEmail: String = "",
            val NotificationCount: String = "",
            val Greetings: String = "",
            val UserName: String = "",
            val Message: String = ""
            ) {
            /**
             * Counts, streaks and minutes are held as strings, so callers must parse them before
             * doing any arithmetic. PremiumFlag alone defaults to "N" rather than empty.
             */
            data class ItemsModel(
                val HeadingTxt: String = "",
                val DateTxt: String = "",
                val CaptionHeading: String = "",
                val ApiKey: String = "",
                val RecommendationTitle: String = "",
                val Recommendation: ArrayList<RecommendationModel> = ArrayList(),
                val ManualSession: ManualSessionModel = ManualSessionModel(),
                val Language: String = "",
                val Title: String = "",
                val Report: ReportModelHome = ReportModelHome(),
                val DraftTrigger: DraftTriggerDashBoardModel = DraftTriggerDashBoardModel(),
                val DraftItems: List<DraftItemsModel> = listOf(),
                val Mantra: String = "",
                val PremiumFlag: String = "N",
                val SubTitle: String = "",
                val MantraCount: String = "",
                val MantraId: String = "",
                val MantraImage: String = "",
                val Description: String = "",
                val JapaCount: String = "",
                val CurrentStreak: String = "",
                val JapaMins: String = "",
                val JapaAwards: String = "",
                val IntervalCount: String = "",
                val Awards: String = "",
                val SuggestTitle: String = "",
                val Updates: List<UpdatesModel> = listOf(),
                val TodaySuggest: List<ItemModel> = listOf(),
                val OBVI: List<OBVIModel> = listOf(),
                val MantrasSection: List<MantrasSectionModel> = listOf(),
                val Routines: List<RoutinesModel> = listOf(),
                val Challenges: List<ChallengeListModel> = listOf(),
                val InsightsTigger: InsightsTiggerModel = InsightsTiggerModel(),
                val RoutineTigger: RoutineTiggerModel = RoutineTiggerModel(),
                val ShortcutTigger: ShortcutTiggerModel = ShortcutTiggerModel(),
                val RitualTigger: RitualTiggerModel = RitualTiggerModel()
            )
        }
    }
}

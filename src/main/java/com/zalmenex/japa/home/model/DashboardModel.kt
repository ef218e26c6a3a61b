/*
 * Describes the dashboard payload as a tree of nested data classes: the outer model holds status
 * and time-zone fields and wraps one details object, which wraps one items object holding the home
 * screen's text fields and several lists of cards. All properties but one have defaults, so
 * missing values come out as empty strings, empty lists, "N" or "0". Counts, streaks and minutes
 * are typed as String, so callers must parse them before doing arithmetic.
 */
package com.zalmenex.japa.home.model

/**
 * Top-level model; data class equality compares every property, including the nested details tree.
 */
data class DashboardModel(
    val SuccessFlag: String = "",
    val Details: DetailsModel = DetailsModel(),
    val ServerCurrentTime: String = "",
    val Timezone: String = "",
    val Tz: String = ""
){
    /**
     * Sits between the outer model and the items, with its own SuccessFlag separate from the outer
     * one.
     */
    data class DetailsModel(
        val SuccessFlag: String = "",
        val Items: ItemsModel = ItemsModel(),
        val UserEmail: String = "",
        val NotificationCount: String = "",
        val Message: String = ""
    ){
        /**
         * Each list defaults to an empty list rather than null, so a consumer can iterate a
         * section without a null check; PremiumFlag defaults to "N", not an empty string.
         */
        data class ItemsModel(
            val HeadingTxt: String = "",
            val DateTxt: String = "",
            val CaptionHeading: String = "",
            val Title: String = "",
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
            val SuggestTitle: String = "",
            val Updates: List<UpdatesModel> = emptyList(),
            val TodaySuggest: List<ItemModel> = emptyList(),
            val OBVI: List<OBVIModel> = emptyList(),
            val MantrasSection: List<MantrasSectionModel> = emptyList(),
            val Routines: List<RoutinesModel> = emptyList(),
            val Challenges: List<ChallengeListModel> = emptyList()
        ){
            /**
             * Unlike most models here, its fields are var and can be changed after construction.
             */
            data class UpdatesModel(
                var Title: String = "",
                var SubTitle : String = "",
                var SubType : String = "",
                var Url: String = ""
                )

            /**
             * Card for today's suggestions; inside MantrasSectionModel and RoutinesModel the bare
             * name ItemModel resolves to their own nested classes, not this one.
             */
            data class ItemModel(
                val Image: String = "",
                val MantraId: String = "",
                val ListsId : String = "",
                val ListType : String = "",
                val ListName: String = "",
                val MantraName: String = "",
                val Description : String = "",
                val FreeRitual: String = "",
                val ProgressText: String = ""
            )

           data class OBVIModel(
                val BackgroungImage: String = "",
                val Title: String = "",
                val HighlightedTitle: List<String> = emptyList(),
                val HighlightColor: String = "",
                val JapaCount: String = "",
                val SubTitle: String = "",
                val Description: String = "",
                val MantraId: String = "",
                val MantraName: String = "",
                val MantraDescription: String = "",
                val Mantra: String = "",
                val MantraImage: String = "",
                val MantraButtonTxt: String = "",
                val ProgressLink: String = "",
                val ProgessButtonTxt : String = "",
                val CollabrationTxt: String = "",
                val LogoImage : String = ""
            )
           /**
            * Items is a MutableList, so adding or removing entries after construction changes this
            * section's equals and hashCode results.
            */
           data class MantrasSectionModel(
                val Title: String = "",
                val Type : String = "",
                val Items: MutableList<ItemModel> = mutableListOf()
           ){
               /**
                * MantraCount defaults to "0" rather than an empty string, so parsing the default
                * as a number succeeds.
                */
               data class ItemModel(
                   var MantraId: String = "",
                   var MantraName: String = "",
                   var Mantra: String = "",
                   var Image: String = "",
                   var DetailImage: String = "",
                   var MantraCount: String = "0"
               )
           }
           /**
            * Built the same way as MantrasSectionModel, with the same MutableList caveat, but its
            * items carry routine identifiers instead of mantra ones.
            */
           data class RoutinesModel(
                val Title: String = "",
                val Type : String = "",
                val Items: MutableList<ItemModel> = mutableListOf()
           ){
               data class ItemModel(
                   var RoutineId: String = "",
                   var RoutineName: String = "",
                   var Mantra: String = "",
                   var Image: String = "",
                   var MantraCount: String = "0"
               )
           }
           /**
            * HighestJapa is the only property in the whole tree without a default, so every
            * construction of this class must supply it.
            */
           data class ChallengeListModel(
                val Image: String = "",
                val ChallengeId: String = "",
                val ChallengeName: String = "",
                val ChallengeColor: String = "",
                val DayCount: String = "",
                val JapaCount: String = "",
                val MantraId: String = "",
                val MantraName: String = "",
                val MantraImage: String = "",
                val CompletedDays: String = "",
                val CompletedJapa: String = "",
                val CompletedDuration: String = "",
                val RemainingJapa: String = "",
                val RemainingDays: String = "",
                val AverageJapa: String = "",
                val HighestJapa: String
           )

        }
    }
}

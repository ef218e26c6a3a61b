package com.zalmenex.japa.utils

/**
 * Nested classes here are not inner, so they can be created without an instance of Models or of
 * the enclosing classes.
 */
class Models {

    //Dashboard model
    class DashboardModel {
        class DetailsModel {
            /**
             * All properties are non-null types, and the counts, streak and minutes are held as
             * String, so arithmetic needs parsing first. Equality, hashCode and copy cover every
             * property, including the lists, so two instances match only if all nested lists and
             * models match too.
             */
            data class ItemsModel(val HeadingTxt:String,
                                  val DateTxt:String,
                                  val CaptionHeading:String,
                                  val ApiKey:String,
                                  val RecommendationTitle:String,
                                  val Recommendation:ArrayList<RecommendationModel>,
                                  val ManualSession:ManualSessionModel,
                                  val Language: String,
                                  val Title: String,
                                  val Report: ReportModelHome,
                                  val DraftTrigger:DraftTriggerDashBoardModel,
                                  val DraftItems:List<DraftItemsModel>,
                                  val Mantra:String,
                                  val PremiumFlag:String,
                                  val SubTitle: String,
                                  val MantraCount:String,
                                  val MantraId:String,
                                  val MantraImage:String,
                                  val Description:String,
                                  val JapaCount: String,
                                  val CurrentStreak:String,
                                  val JapaMins: String,
                                  val JapaAwards:String,
                                  val IntervalCount:String,
                                  val Awards:String,
                                  val SuggestTitle:String,
                                  val Updates:List<UpdatesModel>,
                                  val TodaySuggest:List<ItemModel>,
                                  val OBVI:List<OBVIModel>,
                                  val MantrasSection:List<MantrasSectionModel>,
                                  val Routines:List<RoutinesModel>,
                                  val Challenges:List<ChallengeListModel>,
                                  val InsightsTigger:InsightsTiggerModel,
                                  val RoutineTigger:RoutineTiggerModel,
                                  val ShortcutTigger:ShortcutTiggerModel,
                                  val RitualTigger:RitualTiggerModel

                )
        }

    }
}

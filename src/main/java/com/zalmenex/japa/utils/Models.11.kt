package com.zalmenex.japa.utils

/**
 * These outer classes only group nested types and hold no state.
 */
class Models {
    class DashboardModel {

        class DetailsModel {

            class ItemsModel {

                /**
                 * Every field has a default except HighestJapa, so callers must always pass it.
                 * Counts and durations are strings; only ProgressPercentage is numeric, defaulting
                 * to 0.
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
                    val ChallengeDescription: String = "",
                    val MantraImage: String = "",
                    val CompletedDays: String = "",
                    val CompletedJapa: String = "",
                    val CompletedDuration: String = "",
                    val RemainingJapa: String = "",
                    val RemainingDays: String = "",
                    val AverageJapa: String = "",
                    val ProgressColor: String = "",
                    val ProgressPercentage: Int = 0,
                    val HighestJapa: String
                )

                /**
                 * No field has a default; only TotalJapaCount and BellInterval may be null, all
                 * others must be non-null.
                 */
                data class DraftItemsModel(
                    val Id: String,
                    val Duration: String,
                    val JapaCount: String,
                    val DraftTime: String,
                    val Image: String,
                    val MantraId: String,
                    val TotalJapaCount: String?,
                    val BellInterval: String?,
                    val MantraName: String,
                    val Mantra: String

                )

                data class DescriptionHighlight(
                    val Text: String,
                )
            }


        }

    }
}

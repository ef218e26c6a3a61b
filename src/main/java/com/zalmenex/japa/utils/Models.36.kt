package com.zalmenex.japa.utils

class Models {

    class MantraUpdatedGroupsModel(

        private val SuccessFlag: String
    ) {
        /**
         * Every field has a default, so an instance can be built with any subset of fields and the
         * rest fall back to empty strings or empty lists. Flags are kept as strings rather than
         * booleans.
         */
        data class DetailsModel(
            val SuccessFlag: String = "",
            val Items: List<ItemModel> = emptyList(),
            val Message: String = ""
        )  {
            /**
             * This is one group. Its Items list uses the nested ItemModel declared inside it, not
             * this class, so groups hold entries and never hold further groups.
             */
            data class ItemModel(
                val Title: String = "",
                val ListType: String = "",
                val Items: List<ItemModel> = emptyList(),
            ) {
                /**
                 * This is a single entry within a group, with mantra and challenge fields side by
                 * side.
                 */
                data class ItemModel(
                    val Title: String = "",
                    val SubTitle: String = "",
                    val Description: String = "",
                    val ListId: String = "",
                    val JoinFlag: String = "",
                    val FreeRitual: String = "",
                    val CollectionFlag: String = "",
                    val CategoryType: String = "",
                    val MantraId: String = "",
                    val MantraName: String = "",
                    val TagId: String = "",
                    val Image: String = "",
                    val SuccessFlag: String = "",
                    val ChallengeId: String = "",
                    val ChallengeName: String = "",
                    val ChallengeColor: String = "",
                    val ChallengeImage: String = "",
                    val DayCount: String = "",
                    val JapaCount: String = "",
                    val Mantra: String = "",
                    val MantraImage: String = "",
                    val MantraDescription: String = "",
                    val IsJoinFlag: String = ""
                )
            }
        }

    }

    class MonthlyStatsModel(
        val SuccessFlag: String,
        val Details: DetailsModel,
        val ServerCurrentTime: String,
        val Timezone: String,
        val Tz: String
    )
}

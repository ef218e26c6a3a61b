package com.zalmenex.japa.mantras.model

/**
 * All flags, counts and times are held as String, so any numeric or yes/no meaning has to be
 * parsed by the code that reads them.
 */
data class MantrasModel(
    val Details: DetailsModel,
    val ServerCurrentTime: String,
    val SuccessFlag: String,
    val Timezone: String,
    val Tz: String
) {
    /**
     * Only BirthDataAvailable has a default, so it may be left out when constructing this; every
     * other property must be passed.
     */
    data class DetailsModel(
        val Items: List<Item>,
        val BirthDataAvailable:String = "",
        val SuccessFlag: String
    ) {
        data class Item(
            val Items: List<ItemsModel>,
            val ListType: String,
            val PurchaseFlag: String,
            val Title: String
        ) {
            /**
             * As a data class, two items are equal only when every one of these fields matches.
             */
            data class ItemsModel(
                val BirthData: String,
                val CategoryType: String,
                val ChallengeColor: String,
                val ChallengeId: String,
                val ChallengeImage: String,
                val ChallengeName: String,
                val PersonalizedPage: String,
                val SubscriptionRequired: String,
                val CollectionFlag: String,
                val DayCount: String,
                val Description: String,
                val FreeRitual: String,
                val Image: String,
                val IsJoinFlag: String,
                val JapaCount: String,
                val JoinFlag: String,
                val ListColor: String,
                val ListId: String,
                val Mantra: String,
                val MantraDescription: String,
                val MantraId: String,
                val MantraImage: String,
                val MantraName: String,
                val SubTitle: String,
                val BorderColor: String,
                val DisplayType: String,
                val SuccessFlag: String,
                val TagId: String,
                val Title: String
            )
        }
    }
}

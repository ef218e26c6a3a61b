package com.zalmenex.japa.utils

class Models {

    /**
     * Every count and flag here is a String, so code that sums or compares them must parse first
     * and handle an empty or non-numeric value.
     */
    data class LikithaSavedDraftModel(
        val Details:List<DetailModel>,
        val ServerCurrentTime:String,
        val SuccessFlag:String,
        val Timezone:String,
        val Tz:String
    ){

        data class DetailModel(
            val DraftCount: String,
            val MusicDetails: MusicDetails,
            val SessionId: String,
            val TotalCount: String
        )

        data class MusicDetails(
            val AudioUrl: String,
            val ChantedCount: List<ChantedCount>,
            val Description: String,
            val Image: String,
            val Mantra: String,
            val MantraCount: String,
            val MantraFavouriteFlag: String,
            val MantraId: String,
            val MantraName: String,
            val MantraYourCount: String,
            val ShareSubject: String,
            val ShareText: String,
            val TotalMantraCount: String
        )

        /**
         * As a data class, two entries are equal only when all four strings match.
         */
        data class ChantedCount(
            val Name: String,
            val ProfileImage: String,
            val UsageCount: String,
            val UserToken: String
        )

    }

}

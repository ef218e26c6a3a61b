package com.zalmenex.japa.utils

class Models {

    /*journal types apimodal*/
    data class JournalTimeListModel(
        val Details: Models.JournalTimeListModel.DetailsModel,
        val ServerCurrentTime: String,
        val SuccessFlag: String,
        val Timezone: String,
        val Tz: String
    ) {
        /**
         * This SuccessFlag is separate from the outer model's SuccessFlag.
         */
        data class DetailsModel(
            val Feed: List<Feed>,
            val SuccessFlag: String
        )

        /**
         * Counts, day numbers and times are all kept as Strings, so callers must parse them before
         * doing arithmetic or comparing them.
         */
        data class Feed(
            val CompletedCount: String,
            val DayCount: String,
            val EndTime: String,
            val JapaCount: String,
            val Mantra: String,
            val MantraId: String,
            val MantraImage: String,
            val MantraName: String,
            val Nakshatra: String,
            val Panchapakshi: String,
            val RaguKal: String,
            val StartTime: String
        )
    }


}

package com.zalmenex.japa.utils

// The journal feed detail holder and the nested types that describe its details.
class Models {
    /**
     * This SuccessFlag is separate from the one in DetailModel.
     */
    data class JournalFeedDetailModel(
        val Details: DetailModel,
        val ServerCurrentTime: String,
        val SuccessFlag: String,
        val Timezone: String,
        val Tz: String
    ) {
        /**
         * Counts and durations are held as text, so callers must parse them before doing
         * arithmetic. Data-class equality compares every field, including the whole Details list.
         */
        data class DetailModel(
            val AverageDaySession: String,
            val CompletedDuration: String,
            val CompletedJapa: String,
            val DayCount: String,
            val Details: List<Detail>,
            val Duration: String,
            val JapaCount: String,
            val JournalId: String,
            val JournalName: String,
            val Mantra: String,
            val MantraId: String,
            val MantraImage: String,
            val MantraName: String,
            val RemainingDays: String,
            val RemainingJapa: String,
            val SuccessFlag: String
        ) {
            /**
             * StartTime and EndTime are strings, so they must be parsed before sorting or
             * comparing.
             */
            data class Detail(
                val EndTime: String,
                val Nakshatra: String,
                val Panchapakshi: String,
                val RaguKal: String,
                val StartTime: String
            )
        }
    }
}

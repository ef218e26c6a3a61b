package com.zalmenex.japa.utils

class Models {

    /**
     * Every parameter has a default, so the class can be built with no arguments and Details is
     * never null.
     */
    data class UnlockedPackagesModel(
        val SuccessFlag: String = "",
        val Details: DetailsModel = DetailsModel(),
        val ServerCurrentTime: String = "",
        val Timezone: String = "",
        val  Tz: String = ""
    ) {
        /**
         * Every flag is a String defaulting to empty, so callers compare text values rather than
         * booleans, and an unset flag reads as an empty string.
         */
        data class DetailsModel(
            val SuccessFlag: String = "",
            val SubscriptionStatus: String = "",
            val SixMonthFlag: String = "",
            val HideAskQuestionLandingPage: String = "",
            val PremiumFlag: String = "",
            val SubscriptionFlag: String = "",
            val SubscriptionEndDate: String = "",
            val ISAddManualSessionPaid: String = "",
            val ISRoutinePaid: String = "",
            val ISOfflinePaid: String = "",
            val ISCollectionPaid: String = "",
            val ISRitualSuggestPaid: String = "",
            val ISChallengesPaid: String = "",
            val ISRitualPaid: String = "",
            val ISAudioPaid: String = "",
            val ISDailyMantraPaid: String = "",
            val ISBirthChartMantraPaid: String = "",
            val ISAddMantraPaid: String = ""

        )
    }
}

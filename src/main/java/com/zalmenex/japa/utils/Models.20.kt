package com.zalmenex.japa.utils

/**
 * Container only; the nested classes are not inner, so they are built without a Models instance
 * and named as Models.EndJapaModel.
 */
class Models {

    /**
     * Response model for an ended japa session.
     */
    class EndJapaModel(
        private val SuccessFlag: String,
        private val Details: DetailsModel,
        private val ServerCurrentTime: String,
        private val Timezone: String,
        private val Tz: String
    ) {
        /**
         * EndJapaModel is a plain class rather than a data class, so this toString is
         * hand-written, while equals and hashCode stay identity-based. All fields are private, so
         * nothing shown here reads them except this method.
         */
        override fun toString(): String {
            // Details uses the generated data-class toString, so awards and Did You Know items
            // print in full.
            return "EndJapaModel(SuccessFlag=$SuccessFlag, Details=$Details, ServerCurrentTime=$ServerCurrentTime, Timezone=$Timezone, Tz=$Tz)"
        }

        /**
         * Details of the ended japa session, its awards and supplementary content.
         */
        data class DetailsModel(
            var SuccessFlag: String = "",
            val Message: String = "",
            var Duration: String = "",                 // Duration of the japa session.
            var Date: String = "",
            var Time: String = "",
            val ShareSubject: String = "",             // Subject for sharing this session.
            val ShareText: String = "",                // Text for sharing this session.
            val Awards: List<AwardModel> = listOf(),
            val AwardsHeading: String = "",            // Heading for the awards section.
            var TitleText: String = "",
            var BackgroundImageUrl: String = "",
            var SubTitleText: String = "",
            var PrivacyFlag: String = "",
            val DidYouKnow: List<DidYouKnowModel> = listOf(),
            val RitualDetails: List<RitualModel> = listOf()
        ) {
            /**
             * Model for each individual award.
             */
            data class AwardModel(
                val AwardName: String = "",
                val Description: String = "",
                val Image: String = "",                         // URL of the image for the award.
                val ShareSubject: String = "",                  // Subject for sharing this award.
                val ShareText: String = ""                      // Text for sharing this award.
            )

            /**
             * Model for each "Did You Know" item.
             */
            data class DidYouKnowModel(
                val Text: String = "",
                val Type: String = "",
                val SessionType: String = "",
                val HighlightText: List<String> = listOf()      // Parts of 'Text' to highlight.
            )
        }
    }
}

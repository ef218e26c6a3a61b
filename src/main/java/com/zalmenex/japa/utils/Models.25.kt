package com.zalmenex.japa.utils

class Models {

    /**
     * Every property has a default, so absent values read as empty strings, never null.
     */
    data class GoogleSignInModel(
        var meta: String = "",
        val SuccessFlag: String = "",
        var Details: DetailsModel = DetailsModel(),
        var server_current_time: String = "",
        var Timezone: String = "",
        var Tz: String = ""
    ){

        data class DetailsModel(
            val NewUserFlag: String = "",
            val UserToken: String = "",
            val FirstName: String = "",
            val ImageUrl: String = "",
            val SattvaConnectedFlag: String = "",
            val Privacy: String = "",
            val LastName: String = ""
        )
    }



    data class HighlightModel(var Text: String = "")

    data class HighlightTextModel(
        val Text: String = ""
    )


    /**
     * No field has a default, so every value must be supplied and there is no no-argument
     * constructor.
     */
    data class JournalAcceptedModel(
        val Details: DetailsModel,
        val ServerCurrentTime: String,
        val SuccessFlag: String,
        val Timezone: String,
        val Tz: String
    ){

        /**
         * A separate type from GoogleSignInModel.DetailsModel despite the shared name.
         */
        data class DetailsModel(
            val JournalId: String,
            val JournalName: String,
            val SuccessFlag: String
        )
    }

}

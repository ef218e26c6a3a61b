package com.zalmenex.japa.utils

class Models {

    /**
     * Every parameter has a default, so Kotlin also generates a no-argument constructor, and a
     * default-built instance holds empty strings rather than nulls.
     */
    data class SignUpModel(val SuccessFlag: String = "",
                           val Details: DetailsModel = DetailsModel(),
                           val ServerCurrentTime: String = "",
                           val Timezone: String = "",
                            val Tz: String = "" ) {
        data class DetailsModel(val SuccessFlag: String = "",
                                val Message: String = "",
                                val Email: String = "",
                                val UserToken: String = "",
                                val Name: String = ""
        )
    }

    data class StartJapaModel(val SuccessFlag: String = "",
                              val Details: DetailsModel = DetailsModel(),
                              val ServerCurrentTime: String = "",
                              val Timezone: String = "",
                              val Tz: String = "" ) {
        /**
         * This is a different type from SignUpModel.DetailsModel despite the shared name, so
         * qualify it when both are in scope.
         */
        data class DetailsModel(val SuccessFlag: String = "",
                                val SessionId: String = "",
                                val RoutineSessionId: String = "",
                                val Message: String = ""
        )
    }
}

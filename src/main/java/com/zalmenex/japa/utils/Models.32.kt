package com.zalmenex.japa.utils

object Models {
    /**
     * Every field has a default, so an instance can be built with no arguments, and any field left
     * out reads as an empty value.
     */
    data class LoginModel(
        val SuccessFlag: String = "",
        val Details: DetailsModel = DetailsModel(),
        val ServerCurrentTime: String = "",
        val Timezone: String = "",
        val Tz: String = ""
    ) {
        data class DetailsModel(
            val SuccessFlag: String = "",
            val Message: String = "",
            val Code: String = "",
            val UserToken: String = "",
            val SubscriptionFlag: String = "",
            val SubscriptionStatus: String = "",
            val FirstName: String = "",
            val ImageUrl: String = "",
            val Privacy: String = "",
            val LastName: String = "",
        )
    }


    data class MantraDetailModel(
        val SuccessFlag: String = "",
        val Details: DetailsModel = DetailsModel(),
        val ServerCurrentTime: String = "",
        val Timezone: String = "",
        val Tz: String = ""
    ) {
        /**
         * This is a separate type from LoginModel.DetailsModel despite the shared name, so qualify
         * it with its outer class. Its lists default to empty.
         */
        data class DetailsModel(
            val SuccessFlag: String = "",
            val Message: String = "",
            val Items: ItemsModel = ItemsModel(),
            val IntervalCount: String = "",
            val AdditionalDetails: List<AdditionalDetail> = emptyList(),
            val ListDetails: List<RitualModel> = emptyList()
        )
    }
}

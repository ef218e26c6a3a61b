package com.zalmenex.japa.utils

// Holds a nested purchase-details model and the purchase model that wraps it. The data
// classes generate their own accessors, copy, equality and string forms.
class Models {

    /**
     * Every field has a default, so a no-argument instance exists and unset values are empty
     * strings, never null.
     */
    data class StorePurchaseModel(
        val SuccessFlag: String="",
        val Details: DetailsModel = DetailsModel(),
        val ServerCurrentTime: String = "",
        val Timezone: String = "",
        val Tz: String = ""
    )
    {

        /**
         * Nested type, referenced as StorePurchaseModel.DetailsModel; the Details default is an
         * all-empty instance.
         */
        data class DetailsModel(
            val SuccessFlag: String="",
            val SubscriptionFlag: String="",
            val SubscriptionStaus: String="",
            val SubscriptionUserToken: String="",
            val ProductExistFlag: String="",
            val PurchaseId: String="",
            val ExpiredDateTime: String=""
        )
    }

}

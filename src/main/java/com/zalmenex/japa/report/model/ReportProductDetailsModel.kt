package com.zalmenex.japa.report.model

/**
 * Parameter order fixes component1() to component5(), so reordering changes what destructuring
 * callers receive.
 */
data class ReportProductDetailsModel(
    val Details: DetailsModel,
    val ServerCurrentTime: String,
    val SuccessFlag: String,
    val Timezone: String,
    val Tz: String
) {

    data class DetailsModel(
        val Items: ItemsModel,
        val SuccessFlag: String
    ) {

        /**
         * Every parameter has a default, so ItemsModel() builds an empty instance. Defaults are
         * evaluated on each call, so two default instances never share the same mutable lists.
         */
        data class ItemsModel(
            val Description: String = "",
            val ProductDetails: MutableList<ProductDetail> = mutableListOf(),
            val ProfileSignDetails: MutableList<String> = mutableListOf(),
            val PurchasePopUpContent: PurchasePopUpContentModel = PurchasePopUpContentModel(),
            val PurchasedCount: String = "",
            val ReportPopUpContent: MutableList<ReportPopUpContentModel> = mutableListOf(),
            val SelectedCount: String = "",
            val SignList: MutableList<Sign> = mutableListOf(),
            val PreviousPurchases: MutableList<Sign> = mutableListOf(),
            val PreviousPurchaseTitle: String = "",
            val ReportDescription: String = "",
            val SubTitle: String = "",
            val Title: String = ""
        ) {


            /**
             * Price and quantity are Strings and must be parsed before any arithmetic.
             */
            data class ProductDetail(
                val AndroidProductId: String,
                val ProductPriceUS: String,
                val ProductQuantity: String,
                val iOSProductId: String
            )


            /**
             * These defaults let ItemsModel use PurchasePopUpContentModel() as its own default.
             */
            data class PurchasePopUpContentModel(
                val ExistButtonText: String = "",
                val NewButtonText: String = "",
                val SubTitle: String = "",
                val Title: String = ""
            )
            data class ReportPopUpContentModel(
                val Description: String,
                val Items: List<Item>,
                val SubTitle: String,
                val Type: String,
                val Title: String
            ) {
                data class Item(
                    val ImageUrl: String,
                    val SubTitle: String,
                    val Title: String,
                    val Type: String
                )
            }


            /**
             * Sign fills both SignList and PreviousPurchases. SelectedFlag is a String, not a
             * Boolean, so readers compare text.
             */
            data class Sign(
                val SelectedFlag: String,
                val Type: String,
                val SignKey: String,
                val SignName: String,
                val Image: String
            )
        }
    }
}

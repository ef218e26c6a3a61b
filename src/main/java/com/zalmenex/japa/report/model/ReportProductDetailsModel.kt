/*
 * Describes the JSON of a report product details response as nested data classes that Gson fills
 * by the key in each @SerializedName. The top level holds server time and zone strings beside a
 * Details wrapper, which holds a success flag and the Items payload. Items gathers product prices,
 * sign choices, earlier purchases and pop-up texts. Flags, counts and prices stay strings, so
 * callers convert them.
 */
package com.zalmenex.japa.report.model

import com.google.gson.annotations.SerializedName

/**
 * SuccessFlag appears here and again inside DetailsModel; each is read from its own level of the
 * JSON.
 */
data class ReportProductDetailsModel(
    @SerializedName("Details") val details: DetailsModel,
    @SerializedName("ServerCurrentTime") val serverCurrentTime: String,
    @SerializedName("SuccessFlag") val successFlag: String,
    @SerializedName("Timezone") val timezone: String,
    @SerializedName("Tz") val tz: String
) {

    data class DetailsModel(
        @SerializedName("Items") val items: ItemsModel,
        @SerializedName("SuccessFlag") val successFlag: String
    ) {

        /**
         * Every parameter has a default, so Kotlin emits a no-argument constructor that Gson can
         * use; keys missing from the JSON then keep these empty strings and lists.
         */
        data class ItemsModel(
            @SerializedName("Description") val description: String = "",
            @SerializedName("ProductDetails") val productDetails: MutableList<ProductDetail> = mutableListOf(),
            @SerializedName("ProfileSignDetails") val profileSignDetails: MutableList<String> = mutableListOf(),
            @SerializedName("PurchasePopUpContent") val purchasePopUpContent: PurchasePopUpContentModel = PurchasePopUpContentModel(),
            @SerializedName("PurchasedCount") val purchasedCount: String = "",
            @SerializedName("ReportPopUpContent") val reportPopUpContent: MutableList<ReportPopUpContentModel> = mutableListOf(),
            @SerializedName("SelectedCount") val selectedCount: String = "",
            @SerializedName("SignList") val signList: MutableList<Sign> = mutableListOf(),
            @SerializedName("PreviousPurchases") val previousPurchases: MutableList<Sign> = mutableListOf(),
            @SerializedName("PreviousPurchaseTitle") val previousPurchaseTitle: String = "",
            @SerializedName("ReportDescription") val reportDescription: String = "",
            @SerializedName("SubTitle") val subTitle: String = "",
            @SerializedName("Title") val title: String = ""
        ) {


            data class ProductDetail(
                @SerializedName("AndroidProductId") val androidProductId: String,
                @SerializedName("ProductPriceUS") val productPriceUS: String,
                @SerializedName("ProductQuantity") val productQuantity: String,
                val iOSProductId: String
            )


            /**
             * All parameters have defaults here too, so a partial object keeps empty strings for
             * missing keys.
             */
            data class PurchasePopUpContentModel(
                @SerializedName("ExistButtonText") val existButtonText: String = "",
                @SerializedName("NewButtonText") val newButtonText: String = "",
                @SerializedName("SubTitle") val subTitle: String = "",
                @SerializedName("Title") val title: String = ""
            )
            /**
             * Each entry pairs its own Type and texts with a list of Item rows, so one response
             * can carry several pop-ups.
             */
            data class ReportPopUpContentModel(
                @SerializedName("Description") val description: String,
                @SerializedName("Items") val items: List<Item>,
                @SerializedName("SubTitle") val subTitle: String,
                @SerializedName("Type") val type: String,
                @SerializedName("Title") val title: String
            ) {
                data class Item(
                    @SerializedName("ImageUrl") val imageUrl: String,
                    @SerializedName("SubTitle") val subTitle: String,
                    @SerializedName("Title") val title: String,
                    @SerializedName("Type") val type: String
                )
            }


            /**
             * SignList and PreviousPurchases both use this type, so both arrays need the same
             * keys; SelectedFlag stays a string, not a boolean.
             */
            data class Sign(
                @SerializedName("SelectedFlag") val selectedFlag: String,
                @SerializedName("Type") val type: String,
                @SerializedName("SignKey") val signKey: String,
                @SerializedName("SignName") val signName: String,
                @SerializedName("Image") val image: String
            )
        }
    }
}

/*
 * Describes a JSON report response that Gson maps through the capitalised key in each
 * SerializedName annotation, nested four levels deep: the response holds details, the details hold
 * a header list and items, and each item holds its own sub-items. Every property has a default, so
 * Kotlin gives each class a no-argument constructor that Gson uses, and keys missing from the JSON
 * stay as empty strings or empty lists.
 */
package com.zalmenex.japa.report.model

import com.google.gson.annotations.SerializedName

data class ReportsModel(
    @SerializedName("Details") val details: DetailsModel = DetailsModel(),
    @SerializedName("ServerCurrentTime") val serverCurrentTime: String="",
    @SerializedName("SuccessFlag") val successFlag: String="",
    @SerializedName("Timezone") val timezone: String="",
    @SerializedName("Tz") val tz: String=""
) {
    /**
     * Header entries are nullable strings, so a null inside the JSON array is kept as a null
     * element.
     */
    data class DetailsModel(
        @SerializedName("Items") val items: MutableList<Item> = mutableListOf(),
        @SerializedName("Header") val header: MutableList<String?> = mutableListOf(),
        @SerializedName("Title") val title: String = "",
        @SerializedName("SuccessFlag") val successFlag: String = ""
    ) {
        data class Item(
            @SerializedName("Items") val items: MutableList<ItemX> = mutableListOf(),
            @SerializedName("SubTitle") val subTitle: String = "",
            @SerializedName("Title") val title: String = "",
            @SerializedName("SignTitle") val signTitle: String = "",
            @SerializedName("SignSubTitle") val signSubTitle: String = "",
            @SerializedName("SignImage") val signImage: String = "",
            @SerializedName("Type") val type: String = "",
        ) {
            /**
             * Lowest level of the tree; the colour code is kept as the raw string sent in the
             * response.
             */
            data class ItemX(
                @SerializedName("ColourCode") val colourCode: String = "",
                @SerializedName("SubTitle") val subTitle: String = "",
                @SerializedName("Title") val title: String = ""
            )
        }
    }
}

/*
 * Gson-mapped classes mirror a nested JSON response: an envelope with server time, timezone and a
 * success flag holds Details, which holds Items, a titled list of ritual content entries.
 */
package com.zalmenex.japa.mantras.model

import com.google.gson.annotations.SerializedName

data class RecommendationMantrasDetailModel(
    @SerializedName("Details") val details: DetailsModel,
    @SerializedName("ServerCurrentTime") val serverCurrentTime: String,
    @SerializedName("SuccessFlag") val successFlag: String,
    @SerializedName("Timezone") val timezone: String,
    @SerializedName("Tz") val tz: String
) {
    /**
     * This success flag is read from the Details object, apart from the envelope's own SuccessFlag
     * key.
     */
    data class DetailsModel(
        @SerializedName("Items") val items: ItemsModel,
        @SerializedName("SuccessFlag") val successFlag: String
    ) {
        data class ItemsModel(
            @SerializedName("RitualContent") val ritualContent: ArrayList<RitualContentModel> = arrayListOf(),
            @SerializedName("RitualTitle") val ritualTitle: String
        ) {
            /**
             * Flags and Index arrive as strings, not booleans or numbers; value_font_family and
             * url carry no annotation, so Gson reads them from JSON keys spelled exactly like
             * those field names.
             */
            data class RitualContentModel(
                @SerializedName("Caption") val caption: String,
                val value_font_family: String,
                @SerializedName("Type") val type: String,
                @SerializedName("ButtonText") val buttonText: String,
                val url: String,
                @SerializedName("ExternalFlag") val externalFlag: String,
                @SerializedName("Index") val index: String,
                @SerializedName("ImagePath") val imagePath: String
            )
        }
    }
}

/*
 * Describes the JSON returned for a mantras listing, which Gson fills in by matching each
 * @SerializedName key rather than the Kotlin property name. The top-level envelope carries server
 * time and timezone data and wraps a details object. That object holds a list of titled sections,
 * and each section holds its own list of entries. Every leaf value, including flags and counts, is
 * kept as a String.
 */
package com.zalmenex.japa.mantras.model

import com.google.gson.annotations.SerializedName

/**
 * Outer envelope of the response; its SuccessFlag is one of three separate keys of that name, at
 * this level, in the details and in each entry.
 */
data class MantrasModel(
    @SerializedName("Details") val details: DetailsModel,
    @SerializedName("ServerCurrentTime") val serverCurrentTime: String,
    @SerializedName("SuccessFlag") val successFlag: String,
    @SerializedName("Timezone") val timezone: String,
    @SerializedName("Tz") val tz: String
) {
    /**
     * The key "Items" here maps to a list of sections, while the same key one level down maps to a
     * section's entries, so the enclosing class decides which type Gson builds.
     */
    data class DetailsModel(
        @SerializedName("Items") val items: List<Item>,
        @SerializedName("BirthDataAvailable") val birthDataAvailable:String = "",
        @SerializedName("SuccessFlag") val successFlag: String
    ) {
        /**
         * One titled section with its ListType and PurchaseFlag strings.
         */
        data class Item(
            @SerializedName("Items") val items: List<ItemsModel>,
            @SerializedName("ListType") val listType: String,
            @SerializedName("PurchaseFlag") val purchaseFlag: String,
            @SerializedName("Title") val title: String
        ) {
            /**
             * One flat entry that combines mantra, challenge and display fields in a single shape.
             * All fields are Strings, so numbers such as DayCount and JapaCount must be parsed by
             * callers.
             */
            data class ItemsModel(
                @SerializedName("BirthData") val birthData: String,
                @SerializedName("CategoryType") val categoryType: String,
                @SerializedName("ChallengeColor") val challengeColor: String,
                @SerializedName("ChallengeId") val challengeId: String,
                @SerializedName("ChallengeImage") val challengeImage: String,
                @SerializedName("ChallengeName") val challengeName: String,
                @SerializedName("PersonalizedPage") val personalizedPage: String,
                @SerializedName("SubscriptionRequired") val subscriptionRequired: String,
                @SerializedName("CollectionFlag") val collectionFlag: String,
                @SerializedName("DayCount") val dayCount: String,
                @SerializedName("Description") val description: String,
                @SerializedName("FreeRitual") val freeRitual: String,
                @SerializedName("Image") val image: String,
                @SerializedName("IsJoinFlag") val isJoinFlag: String,
                @SerializedName("JapaCount") val japaCount: String,
                @SerializedName("JoinFlag") val joinFlag: String,
                @SerializedName("ListColor") val listColor: String,
                @SerializedName("ListId") val listId: String,
                @SerializedName("Mantra") val mantra: String,
                @SerializedName("MantraDescription") val mantraDescription: String,
                @SerializedName("MantraId") val mantraId: String,
                @SerializedName("MantraImage") val mantraImage: String,
                @SerializedName("MantraName") val mantraName: String,
                @SerializedName("SubTitle") val subTitle: String,
                @SerializedName("BorderColor") val borderColor: String,
                @SerializedName("DisplayType") val displayType: String,
                @SerializedName("SuccessFlag") val successFlag: String,
                @SerializedName("TagId") val tagId: String,
                @SerializedName("Title") val title: String
            )
        }
    }
}

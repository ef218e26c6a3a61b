package com.zalmenex.japa.report.model

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor.
 */
data class ReportsModel(
    val Details: DetailsModel = DetailsModel(),
    val ServerCurrentTime: String="",
    val SuccessFlag: String="",
    val Timezone: String="",
    val Tz: String=""
) {
    /**
     * copy() is shallow, so a copy shares these mutable lists with its source. Header entries may
     * be null.
     */
    data class DetailsModel(
        val Items: MutableList<Item> = mutableListOf(),
        val Header: MutableList<String?> = mutableListOf(),
        val Title: String = "",
        val SuccessFlag: String = ""
    ) {
        data class Item(
            val Items: MutableList<ItemX> = mutableListOf(),
            val SubTitle: String = "",
            val Title: String = "",
            val SignTitle: String = "",
            val SignSubTitle: String = "",
            val SignImage: String = "",
            val Type: String = "",
        ) {
            data class ItemX(
                val ColourCode: String = "",
                val SubTitle: String = "",
                val Title: String = ""
            )
        }
    }
}

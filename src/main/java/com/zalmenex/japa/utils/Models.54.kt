package com.zalmenex.japa.utils

class Models // Model classes

{
    // Every parameter has a default, so Kotlin also generates a no-argument constructor, and
    // omitted arguments become empty strings rather than null.
    data class sattvauserLoginModel(
        val SuccessFlag: String = "", val Details: DetailsModel = DetailsModel(),
        val ServerCurrentTime: String = "", val Timezone: String = "", val Tz: String = ""
    ) {
        data class DetailsModel(
            val SuccessFlag: String = "",
            val Reason: String = "",
            val Message: String = "",
            val Items: ItemsModel = ItemsModel()
        )

        data class ItemsModel(
            val Token: String = "",
        )
    }

    data class requestedFriendssModel(
        val SuccessFlag: String = "", val Details: DetailsModel = DetailsModel(),
        val ServerCurrentTime: String = "", val Timezone: String = "", val Tz: String = ""
    ) {
        data class DetailsModel(
            val SuccessFlag: String = "",
            val Items: List<ItemsModel> = emptyList()
        ) {
            data class ItemsModel(
                val UserToken: String = "",
                val Name: String = "",
                val ProfileImage: String = "",
                var Counter: String = "",
                val RequestId: String = ""
            )
        }
    }
}

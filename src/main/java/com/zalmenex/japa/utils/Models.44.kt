package com.zalmenex.japa.utils

// Nested data models for the rituals list details: the item, list details and
// today's suggestion models.
@Suppress("unused")
class Models {

    class RitualsListModel {

        class DetailsModel {

            /**
             * Every field is a String defaulting to "", so flags and day numbers are text and an
             * omitted value is empty, never null.
             */
            data class ItemModel(
                val MantraId: String = "",
                val MantraName: String = "",
                val CompletedFlag: String = "",
                val Description: String = "",
                val DayNumber: String = "",
                val Image: String = ""
            )

            /**
             * ListColor is the only var, so it can be reassigned after construction. It defaults
             * to "#01354E", and ProgressPercentage defaults to "0" rather than "".
             */
            data class ListDetailsModel(
                val ListId: String = "",
                val BirthInfoFlag: String = "",
                val BirthInfoTitle: String = "",
                val BirthInfoDesc: String = "",
                val ListName: String = "",
                val ProgressText: String = "",
                val ProgressPercentage: String = "0",
                val Description: String = "",
                val JoinFlag: String = "",
                val FreeRitual: String = "",
                val Image: String = "",
                val BadgeImage: String = "",
                var ListColor: String = "#01354E",
                val ShareSubject: String = "",
                val ShareText: String = ""
            )

            /**
             * Same fields as ItemModel plus Title, but the types are unrelated and not
             * interchangeable.
             */
            data class TodaySuggestModel(
                val Title: String = "",
                val MantraId: String = "",
                val MantraName: String = "",
                val CompletedFlag: String = "",
                val Description: String = "",
                val DayNumber: String = "",
                val Image: String = ""
            )
        }
    }
}

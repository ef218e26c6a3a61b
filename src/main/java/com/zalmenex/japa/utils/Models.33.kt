package com.zalmenex.japa.utils

class Models {

    class MantraDetailModel {
        class DetailsModel {
            /**
             * Every parameter has a default, so Kotlin also generates a no-argument constructor.
             * Omitted fields become empty strings or an empty list, and the counts are kept as
             * text.
             */
            data class ItemsModel(
                val MantraId : String = "",
                val MantraName : String = "",
                val Image: String = "",
                val Description : String = "",
                val MantraCount : String = "",
                val Mantra : String = "",
                val TotalMantraCount : String = "",
                val MantraYourCount : String = "",
                val MantraFavouriteFlag: String = "",
                val ChantedCount: List<ChantedCountModel> = emptyList(),
                val AudioUrl : String = "",
                val ShareSubject: String = "",
                val ShareText: String = ""
            ) {
                /**
                 * Color is the only var, so it can be set after construction; it starts at 0.
                 */
                data class ChantedCountModel(
                    val UserToken: String = "",
                    val Name : String = "",
                    val ProfileImage: String = "",
                    val UsageCount : String = "",
                    var Color : Int = 0
                )
            }

            /**
             * As in ChantedCountModel, only Color is mutable and it starts at 0.
             */
            data class AdditionalDetail(
                val Title : String = "",
                val UserToken: String = "",
                val Name:String = "",
                val HighlightText: List<String> = emptyList(),
                val ProfileImage: String = "",
                val Type:String = "",
                var Color: Int = 0
            )

        }
    }
}

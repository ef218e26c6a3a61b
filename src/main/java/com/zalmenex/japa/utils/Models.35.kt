package com.zalmenex.japa.utils

import java.util.ArrayList

class Models {

    class MantraListModel {
        class DetailsModel {
            private val Title: String = ""

            /**
             * Every property has a default, so Kotlin also generates a no-argument constructor.
             * Absent values stay empty strings or an empty list, never null. MantraCount and
             * LockFlag are Strings, so callers must parse them.
             */
            data class ItemModel(
                var MantraId: String = "",
                var RitualId: String = "",
                var MantraName: String = "",
                var Mantra: String = "",
                var LockFlag: String = "",
                var MantraDescription: String = "",
                var Description: String = "",
                var Type: String = "",
                var MantraCount: String = "",
                var Image: String = "",
                var innerItem: List<DetailsModel.ItemModel.InnerItemModel> = ArrayList(),
                var WhyShouldContent: DetailsModel.ItemModel.WhyShouldContentModel = DetailsModel.ItemModel.WhyShouldContentModel(),
            ) {
                data class InnerItemModel(
                    var MantraName: String = "",
                    var Mantra: String = "",
                    var MantraId: String = "",
                )

                data class WhyShouldContentModel(
                    var Title: String = "",
                    var Description: String = "",
                )
            }

        }
    }

    /**
     * All properties default, so an empty instance can be built with no arguments.
     */
    data class MantraUpdatedGroupsModel(
        val SuccessFlag: String = "",
        val Details: DetailsModel = DetailsModel(),
        val ServerCurrentTime: String = "",
        val Timezone: String = "",
        val Tz: String = "",
    )
}

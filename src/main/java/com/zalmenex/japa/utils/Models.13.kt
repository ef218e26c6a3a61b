package com.zalmenex.japa.utils

class Models {


    class DashboardModel {

        /**
         * Nested, not inner: this builds without an enclosing instance.
         */
        class DetailsModel {
            private lateinit var Items: ItemsModel

            class ItemsModel {

                /**
                 * Reading a lateinit field before it is assigned throws
                 * UninitializedPropertyAccessException.
                 */
                private lateinit var Mantra: String
                private lateinit var MantraCount: String
                private lateinit var MantraId: String

                data class MantrasSectionModel(
                    val Title: String = "",
                    val Type: String = "",
                    val Items: MutableList<ItemModel> = mutableListOf()
                ) {
                    /**
                     * Every field has a default, so this builds with no arguments; MantraCount is
                     * text starting at "0", not empty.
                     */
                    data class ItemModel(
                        var MantraId: String = "",
                        var MantraName: String = "",
                        var Mantra: String = "",
                        var AudioUrl: String = "",
                        var Image: String = "",
                        var DetailImage: String = "",
                        var MantraCount: String = "0"
                    )
                }

                data class ManualSessionModel(
                    var Title: String = "",
                    var Description: String = "",
                    var Image: String = ""
                )

            }
        }
    }
}

package com.zalmenex.japa.utils

class Models {
    class DashboardModel() {
        class DetailsModel(
            val Items: DetailsModel.ItemsModel) {
            /**
             * Mantra and MantraCount are private, so only ItemsModel itself can read them.
             */
            class ItemsModel (
                private val Mantra: String,
                private val MantraCount: String){

                data class RoutinesModel(val Title: String = "", val Type: String = "",  val Items: List<ItemModel> = ArrayList()){
                    /**
                     * Every parameter has a default, so Kotlin also generates a no-argument
                     * constructor; MantraCount is a string defaulting to "0".
                     */
                    data class ItemModel(var RoutineId: String = "", var RoutineName: String = "",  var Mantra: String = "", var Image: String = "", var MantraCount: String = "0")
                }

                data class ShortcutTiggerModel(var Title: String = "", var Description: String = "",  var ButtonText: String = "",
                                               val HighlightText: List<HighlightTextModel> = emptyList(),  var Image: String = "")

                data class UpdatesModel(var Title: String = "", var SubTitle: String = "",  var SubType: String = "",  var Url: String = "")
            }
        }
    }
}

package com.zalmenex.japa.utils

class Models {

    // Dash Board
    class DashboardModel {
        class DetailsModel {
            class ItemsModel {

                /**
                 * All defaults give a no-argument constructor; absent values read as "" or 0,
                 * never null.
                 */
                data class ItemModel(
                    val Image: String = "",
                    val MantraId: String = "", val ListsId: String = "", val ListType: String = "",
                    val ListName: String = "", val BirthData: String = "", val MantraName: String = "",
                    val Description: String = "", val FreeRitual: String = "",
                    val ProgressText: String = "", val ListColor: String = "",
                    val ProgressPercentage: Int = 0
                )

                /**
                 * Title, Description, ButtonText and Image can be reassigned later; HighlightText
                 * cannot and defaults to empty.
                 */
                data class InsightsTiggerModel(
                    var Title: String = "", var Description: String = "",
                    var ButtonText: String = "", val HighlightText: List<HighlightTextModel> = listOf(),
                    var Image: String = ""
                )

                data class DraftTriggerDashBoardModel(
                    val ButtonText: String = "", val Description: String = "", val Image: String = ""
                )
            }
        }
    }
}

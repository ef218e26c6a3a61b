package com.zalmenex.japa.utils

class Models {

    class DashboardModel {

        class DetailsModel {

            class ItemsModel {

                /**
                 * Every property has a default, so a no-argument constructor exists and absent
                 * values stay empty rather than null.
                 */
                data class RitualTiggerModel(
                    var Title: String = "",
                    var Description: String = "",
                    var ButtonText: String = "",
                    var LinkType: String = "",
                    var Link: String = "",
                    val HighlightText: List<HighlightTextModel> = listOf(),
                    var Image: String = ""
                )

                /**
                 * Same as RitualTiggerModel but without LinkType and Link, so it carries no link
                 * target.
                 */
                data class RoutineTiggerModel(
                    var Title: String = "",
                    var Description: String = "",
                    var ButtonText: String = "",
                    val HighlightText: List<HighlightTextModel> = listOf(),
                    var Image: String = ""
                )

                /**
                 * Only DescriptionHighlight can be reassigned after construction; MantraCount and
                 * FreeFlag are kept as strings.
                 */
                data class ReportModelHome(
                    val Type: String = "",
                    val FreeFlag: String = "",
                    val MantraId: String = "",
                    val ButtonText: String = "",
                    val Description: String = "",
                    val CategoryType: String = "",
                    val CategoryTitle: String = "",
                    val CategoryImage: String = "",
                    var DescriptionHighlight: ArrayList<DescriptionHighlight> = arrayListOf(),
                    val MantraCount: String = "",
                    val MantraName: String = "",
                    val Mantra: String = "",
                    val Image: String = "",
                    val PersonalizedPage: String = ""
                )
            }
        }
    }
}

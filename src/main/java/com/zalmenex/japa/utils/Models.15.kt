package com.zalmenex.japa.utils

/**
 * These nested classes are not inner, so they only group names, and a RecommendationModel can be
 * built without any outer instance.
 */
class Models {

    class DashboardModel {

        class DetailsModel {

            class ItemsModel {

                /**
                 * Every field has a default, so this can be built with no arguments, and each
                 * instance gets its own empty list. Flags and counts stay strings, so checks on
                 * them compare text.
                 */
                data class RecommendationModel(
                    var MantraId: String = "",
                    var FreeFlag: String = "",
                    var Type: String = "",
                    var PersonalizedPage: String = "",
                    var SubscriptionRequired: String = "",
                    var CategoryType: String = "",
                    var BorderColor: String = "",
                    var Title: String = "",
                    var CategoryTitle: String = "",
                    var ButtonText: String = "",
                    var MantraName: String = "",
                    var Description: String = "",
                    var DescriptionHighlight: java.util.ArrayList<HighlightModel> = java.util.ArrayList(),
                    var SubTitle: String = "",
                    var MantraCount: String = "",
                    var Mantra: String = "",
                    var Image: String = "",
                    var CategoryImage: String = ""
                )
            }
        }
    }
}

package com.zalmenex.japa.utils

/**
 * The nested classes are not inner, so OBVIModel is built without any Models, DashboardModel or
 * ItemsModel instance.
 */
class Models {
    class DashboardModel {
        class DetailsModel{
            class ItemsModel{
                /**
                 * AudioUrl is the only property without a default, so every constructor call must
                 * supply it; all others fall back to empty values.
                 */
                data class OBVIModel(
                    val BackgroungImage: String="",
                    val Title : String="",
                    val HighlightedTitle : List<String> = emptyList(),
                    val HighlightColor : String="",
                    val JapaCount : String="",
                    val SubTitle : String ="",
                    val Description : String ="",
                    val MantraId : String ="",
                    val MantraName : String="",
                    val MantraDescription : String="",
                    val Mantra : String="",
                    val AudioUrl : String,
                    val MantraImage : String="",
                    val MantraButtonTxt : String="",
                    val ProgressLink : String="",
                    val ProgessButtonTxt : String="",
                    val CollabrationTxt : String="",
                    val LogoImage : String=""
                )
            }
        }
    }
}

package com.zalmenex.japa.utils

class Models {

    data class ShortcutDetailModel(
        val Details:DetailsModel = DetailsModel(), val ServerCurrentTime:String = "",
        val SuccessFlag:String = "",val Timezone:String = "",
        val Tz:String = ""
    ){
        data class DetailsModel(
            val SuccessFlag:String = "", val Mantras: List<MantrasModel> = emptyList()
        ){
            /**
             * Image and DetailImage default to a single space rather than an empty string, so
             * isEmpty() on a default instance returns false while isBlank() returns true.
             */
            data class MantrasModel(var MantraId:String = "", var MantraName:String = "",
                var MantraCount:String = "", var AudioUrl:String = "",var Mantra:String = "",
                var Image: String = " ",var DetailImage:String = " "
            )
        }
    }

    data class ShortcutOrderSendModel(var MantraId:String = "")

    data class ShortcutSaveModel(
        val SuccessFlag:String = "",val response:DetailsModel = DetailsModel(),
        val ServerCurrentTime:String = "", val Timezone:String = "",
        val Tz:String = ""){
        /**
         * This DetailsModel is a different type from ShortcutDetailModel.DetailsModel, so imports
         * must qualify which one is meant.
         */
        data class DetailsModel(val SuccessFlag:String = "",val Message:String = "",val RoutineId:String = "")
    }
}

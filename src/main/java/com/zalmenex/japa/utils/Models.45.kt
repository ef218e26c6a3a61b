package com.zalmenex.japa.utils

class Models {

    data class RoutineCoverModel(val ServerCurrentTime:String,val SuccessFlag:String,val Timezone:String,val Tz:String,val meta:String,val response: Response){

        data class Response(val Items:List<ItemModel>,val SuccessFlag: String){

            data class ItemModel(val ImagePath:String,val index:String)
        }
    }


    /**
     * Every field has a default, so this builds with no arguments, unlike RoutineCoverModel.
     */
    data class RoutineDetailModel(
        val response: ResponseModel = ResponseModel(),
        val ServerCurrentTime: String = "",
        val SuccessFlag: String = "",
        val Timezone: String = "",
        val Tz: String = ""
    ){

        data class ResponseModel(
            val SuccessFlag: String="",
            val Routines: List<RoutineModel> = emptyList()
        ){
            /**
             * MantraCount and Order default to a single space, not "", so isEmpty() is false for
             * them while isBlank() is true.
             */
            data class RoutineModel(
                var RoutineId: String="",
                var RoutineName: String="",
                var Image: String="",
                var DetailImage: String="",
                var RoutineCount: String="",
                var MantraCount :String=" ",
                var Order : String=" "
            )
        }
    }
}

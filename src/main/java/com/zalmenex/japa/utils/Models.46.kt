package com.zalmenex.japa.utils

class Models {


    /**
     * Every property has a default, so each model can be built with no arguments, and absent
     * fields come out empty rather than null.
     */
    data class RoutineShortcutListModel(
        val SuccessFlag: String = "",
        val response: DetailsModel = DetailsModel(),
        val ServerCurrentTime: String = "",
        val Timezone: String = "",
        val Tz: String = ""
    ) {
        data class DetailsModel(
            val SuccessFlag: String = "",
            val Message: String = "",
            val RoutineId: String = "",
            val RoutineName: String = "",
            val RoutineImage: String = "",
            val Items: java.util.ArrayList<ItemsModel> = java.util.ArrayList()
        ) {
            /**
             * Unlike the enclosing models, these fields are var and can change after construction;
             * such a change alters equals and hashCode.
             */
            data class ItemsModel(
                var MantraId: String = "",
                var MantraName: String = "",
                var Mantra: String = "",
                var Image: String = "",
                var MantraCount: String = "0"
            )
        }
    }

    data class SettingsModel(
        val SuccessFlag: String = "",
        val Details: DetailsModel = DetailsModel(),
        val ServerCurrentTime: String = "",
        val Timezone: String = "",
        val Tz: String = ""
    ) {
        data class DeleteAccountSetModel(
            val Step1: StepModel = StepModel(),
            val Step2: StepModel = StepModel()
        )
    }

}

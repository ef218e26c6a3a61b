package com.zalmenex.japa.utils

class Models {

    /**
     * These nested classes are not inner, so none of them needs a SettingsModel instance.
     */
    class SettingsModel(private val SuccessFlag:String) {
        /**
         * Every field has a default, so DetailsModel can be built with no arguments, and Items and
         * DeleteAccountSet then start as fresh empty models rather than null.
         */
        data class DetailsModel(
            val SuccessFlag: String = "",
            val Items: ItemsModel = ItemsModel(),
            val DeleteAccountSet: DeleteAccountSetModel = DeleteAccountSetModel()
        )

        /**
         * Flags are kept as strings, not booleans; an absent value reads as "" and Languages as an
         * empty list.
         */
        data class ItemsModel(
            val FacebookConnectFlag: String = "",
            val FacebookLoginName: String = "",
            val SattvaLoginName: String = "",
            val Email: String = "",
            val HelpLink: String = "",
            val Description: String = "",
            val Friends: String = "",
            val Awards: String = "",
            val FirstName: String = "",
            val ShowLanguage: String = "",
            val Languages: List<LanguagesModel> = emptyList(),
            val SubscriptionFlag: String = "",
            val SubscriptionStatus: String = "",
            val Privacy: String = "",
            val PushNotificationsFlag: String = "",
            val ProfileImage: String = "",
            val SattvaConnectFlag: String = ""
        )

        data class LanguagesModel(
            val Title: String = "",
            val Key: String = ""
        )

        data class StepModel(
            val Title: String = "",
            val Description: String = "",
            val ButtonText: String = "",
            val MatchingText: String = "",
            val MismatchText: String = ""
        )
    }

}

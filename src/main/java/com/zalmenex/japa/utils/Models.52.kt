package com.zalmenex.japa.utils

class Models {

    /**
     * Every field has a default, so this model can be built with no arguments.
     */
    data class UserListModel(
        val SuccessFlag: String = "",
        val Details: DetailsModel = DetailsModel(),
        val ServerCurrentTime: String = "",
        val Timezone: String = "",
        val Tz: String = ""
    ) {

        data class DetailsModel(

            val SuccessFlag: String = "",
            val Items: List<ItemsModel> = ArrayList()
        ) {

            /**
             * FriendsFlag, Counter and FriendRequestFlag are var, so an item can be changed in
             * place.
             */
            data class ItemsModel(
                val Name: String = "",
                val UserToken: String = "",
                val ProfileImage: String = "",
                val JapaCount: String = "",
                var FriendsFlag: String = "",
                var Counter: String = "",
                var FriendRequestFlag: String = ""
            )
        }
    }

}

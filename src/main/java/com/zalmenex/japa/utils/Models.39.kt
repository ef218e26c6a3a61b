package com.zalmenex.japa.utils

class Models {


    /**
     * Every field has a default, so an empty instance can be built.
     */
    data class NotificationModel(
        var meta: String = "",
        val SuccessFlag: String = "",
        var Details: DetailsModel = DetailsModel(),
        var server_current_time: String = "",
        var Timezone: String = "",
        var Tz: String = ""
    )
}

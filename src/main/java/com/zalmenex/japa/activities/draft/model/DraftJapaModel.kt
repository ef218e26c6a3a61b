/*
 * Holds a status flag, a nested details object, and server time and timezone strings as one value.
 */
package com.zalmenex.japa.activities.draft.model

import com.zalmenex.japa.utils.Models

/**
 * Every property has a default, so an instance can be built with no arguments.
 */
data class DraftJapaModel(
    val SuccessFlag: String = "",
    val Details: Models.StartJapaModel.DetailsModel = Models.StartJapaModel.DetailsModel(),
    val ServerCurrentTime: String = "",
    val Timezone: String = "",
    val Tz: String = "",
)

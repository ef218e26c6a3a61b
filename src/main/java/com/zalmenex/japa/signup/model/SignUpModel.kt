/*
 * Shape of a sign-up response: a top-level flag and server time fields, plus nested details with
 * flag, message, email and token. Every field defaults to empty.
 */
package com.zalmenex.japa.signup.model

data class SignUpModel (
    val SuccessFlag: String = "",
    val Details: DetailsModel = DetailsModel(),
    val ServerCurrentTime: String = "",
    val Timezone: String = "",
    val Tz: String = ""
){
    data class DetailsModel (
        val SuccessFlag: String = "",
        val Message: String = "",
        val Email: String = "",
        val UserToken: String = "",
    )
}

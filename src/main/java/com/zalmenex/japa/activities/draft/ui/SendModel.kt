package com.zalmenex.japa.activities.draft.ui

import com.google.gson.annotations.SerializedName

/**
 * sessionId starts empty and is mutable, so it can be set after construction.
 */
class SendModel(
    @SerializedName("SessionId") var sessionId: String = ""
)

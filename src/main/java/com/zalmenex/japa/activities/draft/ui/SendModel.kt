package com.zalmenex.japa.activities.draft.ui

/**
 * SessionId starts empty and is mutable, so it can be set after construction.
 */
class SendModel(
    var SessionId: String = ""
)

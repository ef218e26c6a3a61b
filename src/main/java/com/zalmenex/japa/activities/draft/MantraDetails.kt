/*
 * Holds one mantra's state as a data class whose properties are all mutable and defaulted, so it
 * can be built with no arguments.
 */
package com.zalmenex.japa.activities.draft

/**
 * Some counts are strings defaulting to "0" while others are Int defaulting to 0, and ovbi
 * defaults to "N".
 */
data class MantraDetails(
    var mantraId: String = "",
    var routineId: String = "",
    var routineMantraPos: Int = 0,
    var routineSessionId: String = "",
    var mantraImage: String = "",
    var mantraName: String = "",
    var mantraDescription: String = "",
    var timeStampUpdate: String = "",
    var alertType: String = "",
    var selectedCountUpdate: String = "0",
    var mantraIntervalCount: String = "0",
    var remainingCountToRing: Int = 0,
    var challengeId: String = "",
    var ovbi: String = "N",
    var countUpdate: Int = 0,
    var startTime: String = "",
    var hoursUpdate: Int = 0,
    var minutesUpdate: Int = 0,
    var secondsUpdate: Int = 0,
    var clickCountUpdate: Int = 0,
    var toastCountUpdate: Int = 0
)

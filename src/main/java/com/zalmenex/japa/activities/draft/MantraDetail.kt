/*
 * Groups identifiers, display text, elapsed-time fields and counters for one mantra in a routine
 * session into one immutable value with no behavior of its own.
 */
package com.zalmenex.japa.activities.draft

/**
 * As a data class, equals, hashCode and copy use all twenty fields, so two instances that differ
 * only in a counter or timestamp are unequal.
 */
data class MantraDetail (
    val mantraId : String,
    val routineId : String,
    val routineMantraPos : Int,
    val routineSessionId : String,
    val mantraImage: String,
    val alertType: String,
    val sessionId: String,
    val challengeId: String,
    val ovbi : String,
    val countUpdate : Int,
    val startTime: String,
    val hoursUpdate : Int,
    val minutesUpdate : Int,
    val secondsUpdate : Int,
    val mantraName : String,
    val mantraDescription : String,
    val selectedCountUpdate : String,
    val mantraIntervalCount: String,
    val timeStampUpdate: String,
    val clickCountUpdate: Int
)

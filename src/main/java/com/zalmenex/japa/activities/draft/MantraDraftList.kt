/*
 * Immutable data class pairing a name with separate time and date strings.
 */
package com.zalmenex.japa.activities.draft

data class MantraDraftList(
    val name: String,
    val time: String,
    val date: String
)

/*
 * Holds a rider's identity, birth details, racing number and the colours used to display that
 * number.
 */
package com.fennovex.timinglibrary.domain.entity

import java.util.Date

/**
 * Every field has a default, so RiderInfo() gives zeros, empty strings and the current time as
 * birth date.
 */
data class RiderInfo(
    val driverID: Int = 0,
    val name: String = "",
    val surname: String = "",
    val dateOfBirth: Date = Date(),
    val placeOfBirth: String = "",
    val nationality: String = "",
    val federation: String = "",
    val riderNumber: Int = 0,
    val shortName: String = "",
    val abbreviationName: String = "",
    val numberBackgroundColor: String = "",
    val numberColor: String = ""
)

/*
 * Links a driver ID to one BoxInfoSituation; both fields are required.
 */
package com.fennovex.timinglibrary.domain.entity

data class BoxInfo (
    val driverID: Int,
    val situation: BoxInfoSituation,
)

/*
 * Two Long times, each defaulting to -1 when omitted at construction.
 */
package com.fennovex.timinglibrary.domain.entity

data class ClockInfo(
    val localTime: Long = -1,
    val sessionTime: Long = -1,
)

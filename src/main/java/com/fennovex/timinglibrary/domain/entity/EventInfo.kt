/*
 * Describes an event by numeric ID, name and short name.
 */
package com.fennovex.timinglibrary.domain.entity

/**
 * Every property has a default, so it can be built without arguments.
 */
data class EventInfo(
    val eventID: Int = -1,
    val name: String = "",
    val shortName: String = "",
)

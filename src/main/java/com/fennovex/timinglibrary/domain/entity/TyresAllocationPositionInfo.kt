/*
 * Tyre positions, given per axle or per corner, each with an abbrev; BLANK's abbrev is empty.
 */
package com.fennovex.timinglibrary.domain.entity

enum class TyresAllocationPositionInfo(val abbrev: String) {
    FRONT("front"),
    REAR("rear"),
    FRONT_LEFT("FL"),
    FRONT_RIGHT("FR"),
    REAR_LEFT("RL"),
    REAR_RIGHT("RR"),
    BLANK("")
}

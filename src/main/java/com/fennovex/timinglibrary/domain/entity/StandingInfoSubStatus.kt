/*
 * Sub-status values that refine a standing entry's status, each tied to an abbreviation.
 */
package com.fennovex.timinglibrary.domain.entity

enum class StandingInfoSubStatus(val abbrev: String) {
    BLANK(""),
    PRESENT_STARTING_BACK_GRID("PT"),
    PRESENT_STARTING_PIT_LANE("PP"),
    OUT_EXCLUDED("OE"),
    OUT_NOT_QUALIFIED("OQ"),
    OUT_INJURY("OI"),
    OUT_RESERVE("OR")
}

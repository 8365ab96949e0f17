/*
 * Kinds of standing listing; every constant except BLANK carries a distinct single-character
 * abbreviation, with digits for the three AT_IP entries.
 */
package com.fennovex.timinglibrary.domain.entity

enum class StandingInfoType (val abbrev: String) {
    ENTRY_LIST("E"),
    GRID("G"),
    GRID_PREVISION("R"),
    CURRENT("A"),
    COMBINED("B"),
    CONSOLIDATED("S"),
    PREV_MANCHE("M"),
    AT_LAP("L"),
    SPEED("P"),
    ENTRY_CHAMP("H"),
    AT_TRACK_POSITION("T"),
    AT_IP1("1"),
    AT_IP2("2"),
    AT_IP3("3"),
    BLANK("")
}

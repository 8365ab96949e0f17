/*
 * Status values for a standing entry, covering grid and result states, each paired with a short
 * abbreviation code.
 */
package com.fennovex.timinglibrary.domain.entity

enum class StandingInfoStatus(val abbrev: String) {
    GRID_PRESENT("PR"),
    GRID_OUT("OU"),
    GRID_RESERVE("RS"),
    GRID_HOLE("HL"),
    CLASSIFIED("CL"),
    NOT_CLASSIFIED("NC"),
    NOT_FINISH_1ST_LAP("N1"),
    EXCLUDED("EX"),
    NOT_STARTED("NS"),
    RETIRED("RT"),
    DISQUALIFIED("DC"),
    RESERVE("RS"),
    BLANK("")
}

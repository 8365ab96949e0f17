/*
 * Group markers for a standing entry, each carrying a short abbreviation string.
 */
package com.fennovex.timinglibrary.domain.entity

enum class StandingInfoGroup(val abbrev: String) {
    START_OF_GROUP("S"),
    END_OF_GROUP("E"),
    END_START_OF_GROUP("ES"),
    BLANK("")
}

/*
 * Tyre compound grades, each paired with a lowercase text abbrev; UNKNOWN holds an empty abbrev.
 */
package com.fennovex.timinglibrary.domain.entity

enum class TyresAllocationCompoundInfo(val abbrev: String) {
    UNKNOWN(""),
    EXTRA_SOFT("extra soft"),
    SOFT("soft"),
    MEDIUM("medium"),
    HARD("hard"),
    EXTRA_HARD("extra hard"),
    SPECIAL("special")
}

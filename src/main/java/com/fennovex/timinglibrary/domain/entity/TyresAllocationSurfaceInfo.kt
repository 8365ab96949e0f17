/*
 * Tyre surface types with their abbrevs; UNKNOWN holds the empty abbrev.
 */
package com.fennovex.timinglibrary.domain.entity

enum class TyresAllocationSurfaceInfo(val abbrev: String) {
    UNKNOWN(""),
    SLICK("slick"),
    INTERMEDIATE("M"),
    WET("wet")
}

/*
 * Tyre asymmetry states, each with a short abbrev; UNKNOWN holds the empty one.
 */
package com.fennovex.timinglibrary.domain.entity

enum class TyresAllocationAsymmetricInfo(val abbrev: String) {
    UNKNOWN(""),
    ASYMMETRIC("Y"),
    OTHERWISE("N")
}

/*
 * Tyre suppliers with their abbrevs; BLANK holds the empty abbrev.
 */
package com.fennovex.timinglibrary.domain.entity

enum class TyresAllocationSupplierInfo(val abbrev: String) {
    MICHELIN("michelin"),
    DUNLOP("D"),
    BRIDGESTONE("B"),
    BLANK("")
}

/*
 * Stores one vendor row with a fixed id and name and a consent state that can be reassigned later.
 */
package com.lansano.otpublishers.headless.UI.DataModels

/*
    Data model of vendor list items
 */
internal class VendorItem(
    var consentState: Int,
    val vendorId: String,
    val vendorName: String
) {

    override fun equals(other: Any?): Boolean {

        if (this === other) {
            return true
        }

        if (other !is VendorItem) {
            return false
        }
        // Two rows for the same vendor with different consent states are unequal, because
        // consentState is compared too.
        return vendorId == other.vendorId &&
                vendorName == other.vendorName &&
                consentState == other.consentState
    }

    override fun hashCode(): Int {
        var result = vendorId.hashCode()
        result = 31 * result + vendorName.hashCode()
        result = 31 * result + consentState.hashCode()
        return result
    }

    /**
     * Unlike SDKItem, code 4 prints AlwaysActive here, and any code outside 1 to 4 prints null.
     */
    override fun toString(): String = "VendorItem(id=$vendorId, name=$vendorName, consentState=${
        when (consentState) {
            1 -> "Grant"
            2 -> "Deny"
            4 -> "AlwaysActive"
            3 -> "NoToggle"
            else -> {
                "null"
            }
        }
    })"
}

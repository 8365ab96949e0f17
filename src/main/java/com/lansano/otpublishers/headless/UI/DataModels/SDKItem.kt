/*
 * Holds one SDK entry with its id, name, optional description and numeric consent state, compared
 * by value over all four fields.
 */
package com.lansano.otpublishers.headless.UI.DataModels

internal class SDKItem(
    val consentState: Int,
    val itemId: String,
    val itemName: String,
    val itemDescription: String?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SDKItem) return false

        // Because consentState takes part, the same SDK with two different consent states compares
        // unequal, while two null descriptions still match.
        return itemId == other.itemId &&
                itemName == other.itemName &&
                itemDescription == other.itemDescription &&
                consentState == other.consentState
    }

    override fun hashCode(): Int {
        // Combines the fields in the same order as equals with the multiplier 31, and a null
        // description adds 0, so equal items always hash equally.
        var result = itemId.hashCode()
        result = 31 * result + itemName.hashCode()
        result = 31 * result + (itemDescription?.hashCode() ?: 0)
        result = 31 * result + consentState.hashCode()
        return result
    }

    override fun toString(): String {
        // Maps consent codes 1, 2 and 3 to labels, and any other code, such as 0, prints as null.
        return "SDKItem(" +
                "id=$itemId" +
                ", name=$itemName" +
                ", description=$itemDescription" +
                ", consentState=${
                    when (consentState) {
                        1 -> "Grant"
                        2 -> "Deny"
                        3 -> "NoToggle"
                        else -> "null"
                    }
                }" +
                ")"
    }
}

/*
 * Session event that carries the outcome of a billing purchase flow. Equality and hash depend only
 * on that result.
 */
package app.paywall

import billing.PurchaseFlowResult

class BillingFlowResult(val result: PurchaseFlowResult) : SessionEvent() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BillingFlowResult) return false

        if (result != other.result) return false

        return true
    }

    override fun hashCode(): Int {
        return result.hashCode()
    }

    override fun toString(): String {
        // The printed label is ResultFromBillingFlow, not the class name.
        return "ResultFromBillingFlow(result=$result)"
    }
}

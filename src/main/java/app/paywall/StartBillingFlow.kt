/*
 * Session action that starts the billing flow for one SubscriptionToBePurchased. Equality and hash
 * delegate entirely to that value.
 */
package app.paywall

import billing.SubscriptionToBePurchased

class StartBillingFlow(val startSubscriptionResult: SubscriptionToBePurchased) : SessionAction() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StartBillingFlow) return false

        if (startSubscriptionResult != other.startSubscriptionResult) return false

        return true
    }

    override fun hashCode(): Int {
        return startSubscriptionResult.hashCode()
    }

    override fun toString(): String {
        // The printed label matches the class name and shows the wrapped value's own string form.
        return "StartBillingFlow(startSubscriptionResult=$startSubscriptionResult)"
    }
}

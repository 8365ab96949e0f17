/*
 * Session event that selects a subscription by its id string. Equality and hash depend only on
 * that id.
 */
package app.paywall

class SelectSubscription(val subscriptionId: String) : SessionEvent() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SelectSubscription) return false

        if (subscriptionId != other.subscriptionId) return false

        return true
    }

    override fun hashCode(): Int {
        return subscriptionId.hashCode()
    }

    override fun toString(): String {
        return "SelectSubscription(subscriptionId=$subscriptionId)"
    }
}

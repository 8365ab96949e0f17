package purchase

/**
 * A purchase event from the billing flow: an existing purchase (AlreadyPurchased) or a
 * subscription product to buy (SubscriptionToBePurchased).
 */
sealed class PurchaseEvent

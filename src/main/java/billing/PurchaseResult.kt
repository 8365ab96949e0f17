package billing

/**
 * What a purchase event leads to: an existing purchase (AlreadyPurchased) or a subscription to buy
 * (SubscriptionToBePurchased).
 */
abstract class PurchaseResult

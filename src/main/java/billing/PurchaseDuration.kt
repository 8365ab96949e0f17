package billing

/** The billing period of a subscription product. */
enum class PurchaseDuration {
    MONTHLY,
    YEARLY,
}

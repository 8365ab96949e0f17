/*
 * Holds a product's id, numeric and formatted price, currency and billing period.
 */
package billing

data class GoogleProductDetail(
    val id: String,
    val priceAmount: Long,
    val priceAmountWithCurrency: String,
    val currencyCode: String,
    val billingPeriod: PurchaseDuration
)

package billing

/** What the app's billing manager hands back: the store's data, or why it failed. */
sealed class BillingResult

data class BillingSuccess(val data: Any?) : BillingResult()

data class BillingFailure(val error: BillingErrorType) : BillingResult()

enum class BillingErrorType {
    BILLING_SETUP_ERROR,
    BILLING_SETUP_DISCONNECTED,
    BILLING_USER_CANCELLED,
    PRODUCT_DETAIL_ERROR,
    PURCHASE_EMPTY_ERROR,
    PURCHASE_GENERAL_ERROR,
    SUBSCRIPTION_ERROR_NO_VALID_PRODUCT_TOKEN
}

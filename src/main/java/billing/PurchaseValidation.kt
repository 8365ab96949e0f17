package billing

/** The purchases server's verdict on the receipts sent to it (DtoMapper.kt's kind 8 builds it from the answer). */
data class PurchaseValidation(
    val isValid: Boolean,
    val showRetentionPush: Boolean,
)

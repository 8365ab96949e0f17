package com.ixsafen.fenrinex.shared.results

/**
 * An error of the SDK: its code, domain and reason, a description, and the throwable behind it.
 * The error handler reports it, and [toErrorResult] turns it into what the caller receives.
 */
abstract class SdkError(
    val errorCode: Int,
    val domain: ErrorDomain,
    val reason: ErrorReason,
    val details: String?,
    @JvmField var cause: Throwable? = null,
) {
    /** The short text that the caller receives. */
    open var message: String = details.orEmpty()

    /** Extra facts for the report, such as the data source that failed. */
    @JvmField
    var extraInfo: Map<String, Any?>? = null

    fun toErrorResult(): BlazeResult.Error =
        BlazeResult.Error(domain, reason, message, cause, errorCode)

    override fun toString(): String =
        "SdkError(code=$errorCode, domain=$domain, reason=$reason, message=$message, details=$details, " +
            "extraInfo=$extraInfo, cause=$cause)"
}

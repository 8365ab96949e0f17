package com.ixsafen.fenrinex.shared.results

/**
 * Builds the error result of a public call that failed: an [InternalSdkError], caused by
 * [exception] when one was caught.
 */
class ResultBuilder {
    var exception: Throwable? = null

    fun toSdkError(): SdkError = InternalSdkError().also { it.cause = exception }

    fun build(): BlazeResult.Error = toSdkError().toErrorResult()
}

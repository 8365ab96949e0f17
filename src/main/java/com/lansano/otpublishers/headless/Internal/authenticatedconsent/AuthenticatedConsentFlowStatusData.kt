/*
 * Immutable snapshot of consent strings with a Long timestamp for an authenticated consent flow.
 */
package com.lansano.otpublishers.headless.Internal.authenticatedconsent

data class AuthenticatedConsentFlowStatusData constructor(
    val otConsentStr: String,
    val iabTcString: String,
    val gppString: String,
    val gacString: String,
    val timeStamp: Long
)

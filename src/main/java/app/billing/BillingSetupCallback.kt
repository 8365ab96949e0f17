/*
 * Turns the billing client's connection callbacks into a coroutine resume, so a caller suspended
 * on startConnection can continue with a result. A private constructor holds a mode and an untyped
 * continuation. Each public constructor picks one mode, and both callbacks branch on it. Mode 0
 * resumes with a Boolean; mode 1 resumes with a BillingSuccess or a BillingFailure.
 */
package app.billing

import billing.BillingErrorType
import billing.BillingFailure
import billing.BillingSuccess
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import app.billing3.GoogleBillingManager
import timber.log.Timber
import kotlin.coroutines.Continuation

/**
 * Connection listener for the billing client. In mode 0 it resumes with whether the setup succeeded,
 * otherwise it resumes with a billing success or failure for [GoogleBillingManager].
 */
@Suppress("UNCHECKED_CAST")
class BillingSetupCallback private constructor(
    private val mode: Int,
    private val continuation: Continuation<Any>,
) : BillingClientStateListener {

    /**
     * Mode 0 is the one BillingConnector.connectBilling uses through suspendCoroutine<Boolean>.
     * The cast is unchecked, and this mode only ever resumes with true or false.
     */
    constructor(continuation: Continuation<Boolean>) : this(0, continuation as Continuation<Any>)

    constructor(continuation: Continuation<*>, manager: GoogleBillingManager) :
        this(1, continuation as Continuation<Any>)

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        when (mode) {
            // Response code 0 is the library's OK code, so true means setup succeeded and false
            // stands for every other code.
            0 -> continuation.resumeWith(Result.success(billingResult.responseCode == 0))
            else -> {
                val nextContinuation = continuation
                if (billingResult.responseCode == 0) {
                    Timber.tag("google_billing_service").d("Billing service connected")
                    nextContinuation.resumeWith(Result.success(BillingSuccess(Unit)))
                } else {
                    GoogleBillingManager.logBillingServiceClosed()
                    nextContinuation.resumeWith(
                        Result.success(BillingFailure(BillingErrorType.BILLING_SETUP_ERROR))
                    )
                }
            }
        }
    }

    override fun onBillingServiceDisconnected() {
        when (mode) {
            0 -> continuation.resumeWith(Result.success(false))
            else -> {
                Timber.tag("google_billing_service").d("Billing service disconnected")
                continuation.resumeWith(
                    Result.success(BillingFailure(BillingErrorType.BILLING_SETUP_DISCONNECTED))
                )
            }
        }
    }
}

package app.billing

import android.app.Activity
import android.content.Context
import billing.BillingFlowResult
import billing.SubscriptionToBePurchased
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PendingPurchasesParams
import kotlin.coroutines.suspendCoroutine

/**
 * Facade that coordinates connecting to Google Play Billing and launching a purchase flow via Google Play Billing.
 */
class BillingConnector(context: Activity) {
    private val context: Context = context
    /**
     * Built on the first call and reused after that, so the listener keeps the onStreamChanged and
     * billingFlow from the first call.
     */
    private var billingClient: BillingClient? = null

    /**
     * Establishes a connection to Google Play Billing, sets up purchase stream handling, and starts a billing flow.
     * @param billingFlow Parameters required to launch the Billing flow.
     * @param onStreamChanged Callback triggered when the purchase stream changes.
     * @param onCancelled Invoked when no activity is available or the billing setup fails.
     */
    suspend fun connectBilling(
        billingFlow: SubscriptionToBePurchased,
        onStreamChanged: (BillingFlowResult) -> Unit,
        onCancelled: () -> Unit
    ) {
        // Initialize the Google Billing Client with the purchase update listener.
        val client = this.billingClient ?: BillingClient.newBuilder(this.context).apply {
            // Purchase results reach the app through this listener, not through the return value
            // of launchBillingFlow.
            setListener { result, purchases -> onStreamChanged(BillingFlowResult(result, purchases, billingFlow.productId)) }
            enableAutoServiceReconnection()
            // Play Billing requires pending purchases to be enabled before build().
            enablePendingPurchases(PendingPurchasesParams.newBuilder().build())
        }.build()

        // Stored before the Activity check so that a later call reuses this client even if this
        // call returns early.
        this.billingClient = client

        // Ensure an Activity context is available for launching the flow.
        val activity = this.context as? Activity ?: return onCancelled()

        // Connect to Google Play Billing services.
        val isBillingSetupSuccess = suspendCoroutine<Boolean> { continuation ->
            client.startConnection(BillingSetupCallback(continuation))
        }

        // Launch the actual Google Play Billing purchase flow
        if (isBillingSetupSuccess) {
            // The outcome of the purchase arrives through the listener set above.
            client.launchBillingFlow(activity, billingFlow.billingFlowParams)
        } else {
            // Reached on a non-OK setup code and also on a disconnect before setup finished.
            onCancelled()
        }
    }

    /** Ends the billing client's connection (the pass wall's screen ends it when it goes). */
    fun endConnection() {
        billingClient?.endConnection()
    }
}

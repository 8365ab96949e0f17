package com.fennovex.officialmotogp.inapp_purchases.screen

import billing.BillingFlowResult
import com.android.billingclient.api.BillingFlowParams
import com.fennovex.officialmotogp.common_domain.ErrorType
import com.fennovex.officialmotogp.inapp_purchases_domain.entity.GooglePurchaseDetail
import com.fennovex.officialmotogp.inapp_purchases_domain.entity.PassType
import billing.Offer

/** A pass's paywall: its offers, the one chosen, and whether the user may buy or already holds the pass. */
data class SubscriptionState(
    val isLoading: Boolean = true,
    val error: ErrorType? = null,
    val isLogged: Boolean = false,
    val isEligible: Boolean = false,
    val subscriptions: List<Offer> = emptyList(),
    val selectedId: String? = null,
)

sealed interface SubscriptionAction {
    data class Select(val subscriptionId: String) : SubscriptionAction

    /** Buy the chosen offer. */
    data object Subscribe : SubscriptionAction

    /** What the store's purchase flow answered. */
    data class PurchaseFlowResult(val result: BillingFlowResult) : SubscriptionAction

    /** Send the purchases that the store holds for this device to the purchases server. */
    data object Restore : SubscriptionAction

    data object Retry : SubscriptionAction

    data object Close : SubscriptionAction
}

sealed interface SubscriptionEffect {
    /** Buying needs a signed-in user. */
    data object OpenLogin : SubscriptionEffect

    /** The screen starts the store's purchase flow with these parameters. */
    data class StartBillingFlow(val params: BillingFlowParams) : SubscriptionEffect

    /** The purchase is made: the confirmation screen validates it. */
    data class ShowConfirmation(val passType: PassType?, val purchase: GooglePurchaseDetail, val redirectUrl: String?) : SubscriptionEffect

    data class Close(val nestedNavigation: Boolean) : SubscriptionEffect
}

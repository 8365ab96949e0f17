/*
 * Drives a pass's paywall. loadSubscriptions combines the pass's offers, reloaded on each refresh,
 * with the observed user into SubscriptionState, and handleAction turns user intents into state
 * changes or one-off effects. Buying goes through subscribe, which may start the store's billing
 * flow; the flow's answer comes back as PurchaseFlowResult. A success on either path sends
 * ShowConfirmation with the redirect URL saved in the navigation state, and store and server calls
 * run on the IO dispatcher.
 */
package com.fennovex.officialmotogp.inapp_purchases.screen

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.network2.DispatcherProvider
import billing.AlreadyPurchased
import billing.SubscriptionToBePurchased
import com.fennovex.officialmotogp.common.base.viewmodel.BaseViewModel2
import com.fennovex.officialmotogp.common.extension.savedStateValue
import com.fennovex.officialmotogp.common_domain.ErrorType
import com.fennovex.officialmotogp.common_domain.Result
import com.fennovex.officialmotogp.inapp_purchases_domain.entity.PassType
import com.fennovex.officialmotogp.inapp_purchases_domain.usecase.GetAvailableSubscriptionsUseCase
import com.fennovex.officialmotogp.sso_domain.entity.User
import com.fennovex.officialmotogp.sso_domain.usecase.SubscriptionUseCase
import com.fennovex.officialmotogp.sso_domain.usecase.UserUseCase
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withContext

/**
 * A pass's paywall (app/paywall's BravaTorViewModel is its shrunk form): the offers of [passType],
 * the signed-in user, buying the chosen offer in the store and restoring the purchases made before.
 * Subclasses fix the pass and who counts as eligible (already holding it).
 */
abstract class BaseSubscriptionViewModel(
    private val dispatcherProvider: DispatcherProvider,
    private val getAvailableSubscriptionsUseCase: GetAvailableSubscriptionsUseCase,
    private val subscriptionUseCase: SubscriptionUseCase,
    private val userUseCase: UserUseCase,
    protected val savedStateHandle: SavedStateHandle,
) : BaseViewModel2<SubscriptionState, SubscriptionAction, SubscriptionEffect>() {

    /**
     * A null pass makes every offers load fail with ErrorType.Unknown, and confirmations then
     * carry a null pass type.
     */
    abstract fun passType(): PassType?

    abstract fun isEligible(user: User): Boolean

    /**
     * This value is read only when closing, where it is passed on in the Close effect.
     */
    open fun isNestedNavigationEnabled(): Boolean = false

    /** Where the paywall was opened from: the confirmation screen goes back there. */
    private val redirectUrl: String? by lazy { savedStateHandle.savedStateValue<String>("in_app_pass_redirect") }

    /**
     * The default state is loading, so the screen shows progress until loadSubscriptions emits its
     * first combined state.
     */
    override fun createInitialState(): SubscriptionState = SubscriptionState()

    /**
     * Loads the pass's offers (again on each refresh) and follows the signed-in user. A failure keeps
     * only the error; otherwise the best value is chosen unless the user chose another.
     */
    protected fun loadSubscriptions() {
        // mapLatest cancels an offers request that is still running when another refresh arrives,
        // so only the newest answer reaches the state.
        val offers = refreshStates().mapLatest {
            passType()?.let { getAvailableSubscriptionsUseCase(it) } ?: Result.Failure(ErrorType.Unknown)
        }
        // combine emits again whenever the offers or the user change, so signing in recomputes
        // isLogged and isEligible without fetching again. A failure builds a fresh state and drops
        // any earlier offers and selection. A success keeps the current choice or else picks the
        // first best-value offer: offers a, b (best value) and c with nothing chosen select b, and
        // with no offer marked best value nothing is selected.
        combine(offers, userUseCase.observeUser()) { result, user ->
            when (result) {
                is Result.Failure -> SubscriptionState(isLoading = false, error = result.error, isLogged = user.isLogged(), isEligible = isEligible(user))
                is Result.Success -> screenState.copy(
                    isLoading = false,
                    error = null,
                    isLogged = user.isLogged(),
                    isEligible = isEligible(user),
                    subscriptions = result.data,
                    selectedId = screenState.selectedId ?: result.data.firstOrNull { it.bestValue }?.id,
                )
            }
        }
            .flowOn(dispatcherProvider.io())
            .onEach { state -> setScreenState { state } }
            .launchIn(viewModelScope)
    }

    override suspend fun handleAction(action: SubscriptionAction) {
        when (action) {
            is SubscriptionAction.Select -> setScreenState { copy(selectedId = action.subscriptionId) }
            SubscriptionAction.Subscribe -> subscribe()
            is SubscriptionAction.PurchaseFlowResult ->
                when (val result = subscriptionUseCase.purchaseFlowResult(action.result)) {
                    is Result.Success -> sendEffect { SubscriptionEffect.ShowConfirmation(passType(), result.data, redirectUrl) }
                    is Result.Failure -> setScreenState { copy(error = result.error) }
                }
            // Loading is shown and the old error cleared before the sync. A success yields a user
            // whose eligibility replaces the current one, while the offers stay as they are.
            SubscriptionAction.Restore -> {
                setScreenState { copy(isLoading = true, error = null) }
                val result = withContext(dispatcherProvider.io()) { subscriptionUseCase.syncPurchases() }
                setScreenState {
                    when (result) {
                        is Result.Success -> copy(isLoading = false, isEligible = isEligible(result.data))
                        is Result.Failure -> copy(isLoading = false, error = result.error)
                    }
                }
            }
            // As loadSubscriptions states, a refresh loads the offers again, and a successful load
            // clears an earlier error.
            SubscriptionAction.Retry -> refresh(true)
            SubscriptionAction.Close -> sendEffect { SubscriptionEffect.Close(isNestedNavigationEnabled()) }
        }
    }

    /** Buying needs a signed-in user; a subscription that the store already holds goes to its confirmation. */
    private suspend fun subscribe() {
        // A signed-out user is sent to log in and nothing is bought; with no offer chosen, the
        // call does nothing.
        if (!screenState.isLogged) { sendEffect { SubscriptionEffect.OpenLogin }; return }
        val selected = screenState.selectedId ?: return
        // All loaded offer ids go to the purchase; if none are loaded, the list falls back to the
        // chosen id alone.
        val offers = screenState.subscriptions.map { it.id }.ifEmpty { listOf(selected) }
        val result = withContext(dispatcherProvider.io()) { subscriptionUseCase.subscribe(selected, offers) }
        // A success that is neither already purchased nor to be purchased is shown as an unknown
        // error.
        when (result) {
            is Result.Failure -> setScreenState { copy(error = result.error) }
            is Result.Success -> when (val purchase = result.data) {
                is AlreadyPurchased -> sendEffect { SubscriptionEffect.ShowConfirmation(passType(), purchase.purchase, redirectUrl) }
                is SubscriptionToBePurchased -> sendEffect { SubscriptionEffect.StartBillingFlow(purchase.billingFlowParams) }
                else -> setScreenState { copy(error = ErrorType.Unknown) }
            }
        }
    }
}

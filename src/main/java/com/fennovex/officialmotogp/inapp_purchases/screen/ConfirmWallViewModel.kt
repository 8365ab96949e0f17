/*
 * Verifies a Google purchase and decides where the confirmation screen goes next. The purchase
 * detail and a redirect URI both come from saved-state strings. Each emission of refreshStates
 * resets the screen to a fresh ConfirmWallState and runs subscriptionUseCase.verifyPurchase on the
 * io dispatcher. A failure stores the error, and a success stores the logged-in user. Confirm and
 * Open read that state and the redirect URI, then send a ConfirmWallResolution effect.
 */
package com.fennovex.officialmotogp.inapp_purchases.screen

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.fennovex.officialmotogp.common.base.viewmodel.BaseViewModel2
import com.fennovex.officialmotogp.common.extension.savedStateValue
import com.fennovex.officialmotogp.common_domain.Result
import app.network2.DispatcherProvider
import com.fennovex.officialmotogp.inapp_purchases_domain.entity.GooglePurchaseDetail
import com.fennovex.officialmotogp.sso_domain.entity.User
import com.fennovex.officialmotogp.sso_domain.usecase.SubscriptionUseCase
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.serialization.json.Json
import timber.log.Timber

class ConfirmWallViewModel(
    dispatcherProvider: DispatcherProvider,
    private val savedStateHandle: SavedStateHandle,
    private val subscriptionUseCase: SubscriptionUseCase,
) : BaseViewModel2<ConfirmWallState, ConfirmWallAction, ConfirmWallResolution>() {

    /**
     * Parsed once, on first use. A missing key, or any exception from Uri.parse, gives null, and
     * null makes the Open and Confirm branches fall back to Unresolved.
     */
    private val redirectUri: Uri? by lazy {
        savedStateHandle.savedStateValue<String>("in_app_pass_redirect")
            ?.let { runCatching { Uri.parse(it) }.getOrNull()
        }
    }

    /**
     * A decode exception is logged and gives null. A missing key also gives null. Either way,
     * verifyPurchase still runs and is passed null.
     */
    private val purchaseDetail: GooglePurchaseDetail? by lazy {
        savedStateHandle.savedStateValue<String>("confirmation_wall_details")?.let {
            try {
                Json.decodeFromString<GooglePurchaseDetail?>(it)
            } catch (e: Exception) {
                Timber.tag("STRING_ENCODE_DECODE").e(e)
                null
            }
        }
    }

    init {
        refreshStates()
            .onEach { setScreenState { ConfirmWallState() } }
            .mapLatest {
                when (val result = subscriptionUseCase.verifyPurchase(purchaseDetail)) {
                    is Result.Failure -> screenState.copy(
                        isLoading = false,
                        error = result.error
                    )

                    is Result.Success -> screenState.copy(
                        isLoading = false,
                        user = result.data as? User.Logged
                    )
                }
            }
            .flowOn(dispatcherProvider.io())
            .onEach { newState -> setScreenState { newState } }
            .launchIn(viewModelScope)
    }

    override fun createInitialState(): ConfirmWallState = ConfirmWallState()

    override suspend fun handleAction(action: ConfirmWallAction) {
        when (action) {
            ConfirmWallAction.Confirm -> sendEffect {
                // While verification is still loading, Confirm resolves to Confirmed straight
                // away. Redirect is only considered when loading has ended with no logged user.
                if (screenState.isLoading || screenState.user != null) {
                    ConfirmWallResolution.Confirmed
                } else {
                    redirectUri?.let {
                        ConfirmWallResolution.Redirect(it)
                    } ?: ConfirmWallResolution.Unresolved
                }
            }

            ConfirmWallAction.Open -> sendEffect {
                redirectUri?.let { ConfirmWallResolution.Redirect(it) }
                    ?: ConfirmWallResolution.Unresolved
            }

            ConfirmWallAction.Retry -> refresh(true)
            else -> {}
        }
    }
}

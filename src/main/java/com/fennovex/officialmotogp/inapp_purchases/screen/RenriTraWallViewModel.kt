/*
 * Configures the shared subscription wall for the RenriTra pass. It fixes the pass type, counts a
 * user as eligible when hasRenriTra() is true, and reads from saved state whether nested
 * navigation is on. Subscriptions start loading as soon as the instance is built.
 */
package com.fennovex.officialmotogp.inapp_purchases.screen

import androidx.lifecycle.SavedStateHandle
import com.fennovex.officialmotogp.common.extension.savedStateValue
import app.network2.DispatcherProvider
import com.fennovex.officialmotogp.inapp_purchases_domain.entity.PassType
import com.fennovex.officialmotogp.inapp_purchases_domain.usecase.GetAvailableSubscriptionsUseCase
import com.fennovex.officialmotogp.sso_domain.entity.User
import com.fennovex.officialmotogp.sso_domain.usecase.SubscriptionUseCase
import com.fennovex.officialmotogp.sso_domain.usecase.UserUseCase

class RenriTraWallViewModel(
    dispatcherProvider: DispatcherProvider,
    userUseCase: UserUseCase,
    getAvailableSubscriptionsUseCase: GetAvailableSubscriptionsUseCase,
    subscriptionUseCase: SubscriptionUseCase,
    savedStateHandle: SavedStateHandle,
) : BaseSubscriptionViewModel(
    dispatcherProvider = dispatcherProvider,
    getAvailableSubscriptionsUseCase = getAvailableSubscriptionsUseCase,
    subscriptionUseCase = subscriptionUseCase,
    userUseCase = userUseCase,
    savedStateHandle = savedStateHandle
) {

    /**
     * Read lazily on the first isNestedNavigationEnabled call. It is false when the saved-state
     * key is absent.
     */
    private val nestedNavigation: Boolean by lazy {
        savedStateHandle.savedStateValue("in_app_nested_navigation", false)
    }

    /**
     * Runs after the base class constructor, so the collaborators passed to it are already set
     * when loadSubscriptions starts.
     */
    init {
        loadSubscriptions()
    }

    override fun isNestedNavigationEnabled(): Boolean = nestedNavigation

    override fun passType(): PassType? = PassType.RENRITRA

    override fun isEligible(user: User): Boolean = user.hasRenriTra()
}

/*
 * Configures the shared subscription wall for VideoPass. It fixes the pass type, counts a user as
 * eligible when hasVideoPass() is true, and starts loading subscriptions on construction. It does
 * not override isNestedNavigationEnabled, so that behaviour comes from BaseSubscriptionViewModel.
 */
package com.fennovex.officialmotogp.inapp_purchases.screen

import androidx.lifecycle.SavedStateHandle
import app.network2.DispatcherProvider
import com.fennovex.officialmotogp.inapp_purchases_domain.entity.PassType
import com.fennovex.officialmotogp.inapp_purchases_domain.usecase.GetAvailableSubscriptionsUseCase
import com.fennovex.officialmotogp.sso_domain.entity.User
import com.fennovex.officialmotogp.sso_domain.usecase.SubscriptionUseCase
import com.fennovex.officialmotogp.sso_domain.usecase.UserUseCase

class VideoBravaTorViewModel(
    dispatcherProvider: DispatcherProvider,
    savedStateHandle: SavedStateHandle,
    userUseCase: UserUseCase,
    getAvailableSubscriptionsUseCase: GetAvailableSubscriptionsUseCase,
    subscriptionUseCase: SubscriptionUseCase,
) : BaseSubscriptionViewModel(
    dispatcherProvider = dispatcherProvider,
    getAvailableSubscriptionsUseCase = getAvailableSubscriptionsUseCase,
    subscriptionUseCase = subscriptionUseCase,
    userUseCase = userUseCase,
    savedStateHandle = savedStateHandle
) {

    /**
     * Runs after the base class constructor has received every collaborator, so loadSubscriptions
     * can use them.
     */
    init {
        loadSubscriptions()
    }

    override fun passType(): PassType? = PassType.VIDEOPASS

    override fun isEligible(user: User): Boolean = user.hasVideoPass()
}

/*
 * Passes its six dependencies unchanged to BravaTorViewModel and fills in two hooks. Eligibility
 * follows the user's guest flag. The offer type is fixed to VIDEOPASS.
 */
package app.paywall

import account.TokenSessionManager
import analytics.EventTracker
import androidx.lifecycle.SavedStateHandle
import app.holder.ResourceHolder
import app.network2.DispatcherProvider
import app.onetrust.theme.ThemeDispatcher
import billing.OfferType
import com.fennovex.officialmotogp.sso_domain.entity.UserStatus

/**
 * Paywall view model for the video pass. State and flow come from BravaTorViewModel; this class
 * sets only eligibility and the offer type.
 */
class VideoPassAccess(
    savedStateHandle: SavedStateHandle,
    resourceHolder: ResourceHolder,
    tokenSessionManager: TokenSessionManager,
    eventTracker: EventTracker,
    themeDispatcher: ThemeDispatcher,
    dispatcherProvider: DispatcherProvider
) :
    BravaTorViewModel(
        savedStateHandle = savedStateHandle,
        resourceHolder = resourceHolder,
        tokenSessionManager = tokenSessionManager,
        eventTracker = eventTracker,
        dispatcherProvider = dispatcherProvider,
        themeDispatcher = themeDispatcher
    ) {
    /**
     * Returns isGuest as is, so any user not flagged as a guest is reported as not eligible.
     */
    override fun isUserEligible(user: UserStatus): Boolean {
        return user.isGuest
    }

    /**
     * Constant, so every instance reports VIDEOPASS whatever the user or saved state.
     */
    override fun getPassType(): OfferType {
        return OfferType.VIDEOPASS
    }

}

/*
 * Backs the More screen: it keeps the screen state in step with the signed-in user and turns each
 * user action into a one-shot effect for the UI. At construction it subscribes to the user flow,
 * with the upstream work on the IO dispatcher and collection tied to viewModelScope, so it stops
 * when the view model is cleared. handleAction maps each MoreAction to one of three outcomes: a
 * fixed effect, a url lookup in moreUrlsUseCase passed through openMenuItem, or a circuit-mode
 * write. The update actions instead emit a MenuItemUpdate carrying the item's name string.
 */
package com.fennovex.officialmotogp.more.screens

import androidx.lifecycle.viewModelScope
import com.fennovex.officialmotogp.analytics.AnalyticsEvent
import com.fennovex.officialmotogp.analytics.AnalyticsTracker
import com.fennovex.officialmotogp.analytics.entity.MoreMenuItem
import com.fennovex.officialmotogp.analytics.entity.OpenBItem
import com.fennovex.officialmotogp.analytics.entity.OpenFItem
import com.fennovex.officialmotogp.analytics.entity.OpenHItem
import com.fennovex.officialmotogp.analytics.entity.OpenKItem
import com.fennovex.officialmotogp.analytics.entity.OpenLItem
import com.fennovex.officialmotogp.common.base.viewmodel.BaseViewModel2
import com.fennovex.officialmotogp.common_domain.provider.DispatcherProvider
import com.fennovex.officialmotogp.common_domain.provider.UrlProvider
import com.fennovex.officialmotogp.common_domain.usecase.AtCircuitModeUseCase
import com.fennovex.officialmotogp.more_domain.usecase.MoreUrlsUseCase
import com.fennovex.officialmotogp.sso_domain.usecase.UserUseCase
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * userUseCase and dispatcherProvider are used only in init, so they are plain parameters and not
 * kept as properties.
 */
class MoreViewModel(
    userUseCase: UserUseCase,
    dispatcherProvider: DispatcherProvider,
    private val analyticsProvider: AnalyticsTracker,
    private val moreUrlsUseCase: MoreUrlsUseCase,
    private val urlProvider: UrlProvider,
    private val atCircuitModeUseCase: AtCircuitModeUseCase
) : BaseViewModel2<MoreScreenState, MoreAction, MoreEffect>() {

    /**
     * The state the screen starts from until the user flow emits for the first time.
     */
    override fun createInitialState() = MoreScreenState()

    init {
        // Rebuilds the screen state whenever the signed-in user changes
        userUseCase.observeUser().flowOn(dispatcherProvider.io()).onEach { userData ->
            setScreenState {
                // accountUrl() is called again on each emission, so every rebuilt state carries
                // the value the provider returns at that moment.
                currentState.withUser(userData, urlProvider.accountUrl())
            }
        }.launchIn(
            viewModelScope
        )
    }

    /**
     * Runs one action at a time; apart from AtCircuitModeChanged, each branch ends by emitting
     * exactly one effect, and no branch here changes the screen state directly.
     */
    override suspend fun handleAction(action: MoreAction) {
        when (action) {
            MoreAction.OpenLegal -> emitEffect {
                MoreEffect.OpenLegalAction
            }

            MoreAction.OpenSupport -> emitEffect {
                MoreEffect.OpenSupportAction
            }

            // The effect is requested before the analytics event is tracked. This is the only
            // branch in this method that calls the tracker.
            MoreAction.OpenNotice -> {
                emitEffect { MoreEffect.OpenNoticeAction }
                analyticsProvider.trackEvent(AnalyticsEvent.MoreScreen.OpenNotice)
            }

            MoreAction.OpenLicense -> emitEffect {
                MoreEffect.OpenLicenseAction
            }

            is MoreAction.AtCircuitModeChanged -> {
                // Emits no effect; the new value goes only to the use case, and any UI change must
                // come from elsewhere.
                atCircuitModeUseCase.setAtCircuitMode(action.value)
            }

            MoreAction.OpenB -> {
                val menuItem = moreUrlsUseCase.linkForOpenB()
                // B, F, H, K and L build their analytics item with null, so only the url from the
                // lookup is used. C, N, G, P and A pass menuItem.title into Main items.
                openMenuItem(menuItem.url, OpenBItem(null))
            }

            MoreAction.OpenC -> {
                val menuItem = moreUrlsUseCase.linkForOpenC()
                openMenuItem(menuItem.url, MoreMenuItem.Main.OpenCItem(menuItem.title))
            }

            MoreAction.OpenN -> {
                val menuItem = moreUrlsUseCase.linkForOpenN()
                openMenuItem(menuItem.url, MoreMenuItem.Main.OpenNItem(menuItem.title))
            }

            MoreAction.OpenF -> {
                val menuItem = moreUrlsUseCase.linkForOpenF()
                openMenuItem(menuItem.url, OpenFItem(null))
            }

            MoreAction.OpenG -> {
                val menuItem = moreUrlsUseCase.linkForOpenG()
                openMenuItem(menuItem.url, MoreMenuItem.Main.OpenGItem(menuItem.title))
            }

            MoreAction.OpenH -> {
                val menuItem = moreUrlsUseCase.linkForOpenH()
                openMenuItem(menuItem.url, OpenHItem(null))
            }

            MoreAction.OpenD -> {
                val menuItem = moreUrlsUseCase.linkForOpenD()
                // D, J and E put the looked-up title into Secondary items rather than Main ones,
                // so the effect carries the same url and title under a different item group.
                openMenuItem(menuItem.url, MoreMenuItem.Secondary.OpenDItem(menuItem.title))
            }

            MoreAction.OpenJ -> {
                val menuItem = moreUrlsUseCase.linkForOpenJ()
                openMenuItem(menuItem.url, MoreMenuItem.Secondary.OpenJItem(menuItem.title))
            }

            MoreAction.OpenE -> {
                val menuItem = moreUrlsUseCase.linkForOpenE()
                openMenuItem(menuItem.url, MoreMenuItem.Secondary.OpenEItem(menuItem.title))
            }

            MoreAction.OpenK -> {
                val menuItem = moreUrlsUseCase.linkForOpenK()
                openMenuItem(menuItem.url, OpenKItem(null))
            }

            MoreAction.OpenL -> {
                val menuItem = moreUrlsUseCase.linkForOpenL()
                openMenuItem(menuItem.url, OpenLItem(null))
            }

            MoreAction.OpenP -> {
                val menuItem = moreUrlsUseCase.linkForOpenP()
                openMenuItem(menuItem.url, MoreMenuItem.Main.OpenPItem(menuItem.title))
            }

            MoreAction.OpenA -> {
                val menuItem = moreUrlsUseCase.linkForOpenA()
                openMenuItem(menuItem.url, MoreMenuItem.Main.OpenAItem(menuItem.title))
            }

            // The same ToggleDialogAction is emitted on every call, and nothing here records
            // whether the dialog is open, so the receiver of the effect decides what a toggle
            // means.
            MoreAction.OpenYDialog -> emitEffect {
                MoreEffect.ToggleDialogAction
            }

            MoreAction.OpenPrivacy -> emitEffect {
                MoreEffect.OpenPrivacyAction
            }

            MoreAction.OpenTerms -> emitEffect {
                MoreEffect.OpenTermsAction
            }

            MoreAction.OpenHelp -> emitEffect {
                MoreEffect.OpenHelpAction
            }

            MoreAction.OpenContact -> emitEffect {
                MoreEffect.OpenContactAction
            }

            MoreAction.OpenAbout -> emitEffect {
                MoreEffect.OpenAboutAction
            }

            // Unlike openMenuItem, these branches send only the item's name string with the url,
            // not the MoreMenuItem itself. For example, a title of "News" goes into
            // UpdateMenuItemAItem, and only that item's name reaches MenuItemUpdate.
            MoreAction.UpdateMenuItemA -> {
                val menuItem = moreUrlsUseCase.linkForUpdateMenuItemA()
                emitEffect {
                    MoreEffect.MenuItemUpdate(menuItem.url, MoreMenuItem.Main.UpdateMenuItemAItem(menuItem.title).name)
                }
            }

            MoreAction.UpdateMenuItemB -> {
                val menuItem = moreUrlsUseCase.linkForUpdateMenuItemB()
                emitEffect {
                    MoreEffect.MenuItemUpdate(menuItem.url, MoreMenuItem.Main.UpdateMenuItemBItem(menuItem.title).name)
                }
            }

            MoreAction.UpdateMenuItemC -> {
                val menuItem = moreUrlsUseCase.linkForUpdateMenuItemC()
                emitEffect {
                    MoreEffect.MenuItemUpdate(menuItem.url, MoreMenuItem.Main.UpdateMenuItemCItem(menuItem.title).name)
                }
            }
        }
    }

    /**
     * Public, so it can emit an external-url effect without going through handleAction. The url is
     * passed on unchanged and is not checked, so an empty one goes through as is.
     */
    fun openMenuItem(url: String, moreMenuItem: MoreMenuItem) {
        emitEffect {
            MoreEffect.OpenExternalUrlState(url, moreMenuItem)
        }
    }
}

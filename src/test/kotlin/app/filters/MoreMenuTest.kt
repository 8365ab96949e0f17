/*
 * Drives `MoreViewModel`, taken from the app graph, with four actions while collecting its effect
 * flow. The test waits on the main looper until three effects have arrived and `profileUrl` is
 * set. It then checks each effect against URLs built by the graph's own `UrlProvider`, and reads
 * the at-circuit flag back from the graph's `AtCircuitModeUseCase`.
 */
package app.filters

import androidx.lifecycle.viewModelScope
import app.destination.HelpCentre
import app.di2.appComponent
import app.di2.graphViewModels
import app.model.PageUrl
import app.network2.UrlProvider
import com.fennovex.officialmotogp.common_domain.usecase.AtCircuitModeUseCase
import com.fennovex.officialmotogp.idleMainUntil
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MoreMenuTest {
    @Test
    fun theMenusLinksOpenTheSitesPagesAndTheAtCircuitSwitchIsStored() {
        val component = appComponent()
        val viewModel = graphViewModels(component)[MoreViewModel::class.java]
        val effects = mutableListOf<BaseOption>()
        // The collector is launched before any action is sent, so no effect can be missed. It runs
        // in `viewModelScope`, so it lives as long as the view model does.
        viewModel.viewModelScope.launch { viewModel.effect.collect { effects += it } }
        val urls = component.urlProvider.get() as UrlProvider

        viewModel.sendAction(MoreIntent.OnOpenHelpCenter)
        viewModel.sendAction(MoreIntent.OnOpenRiders)
        viewModel.sendAction(MoreIntent.OnOpenAccount)
        // This action produces no effect: four actions give only three effects. Its outcome is
        // checked through the use case instead.
        viewModel.sendAction(SetAtCircuitMode(true))
        // Both conditions are awaited because `profileUrl` is filled separately from the effects.
        // `idleMainUntil` stops quietly after 10 seconds, which leaves the assertions below to
        // fail.
        runBlocking { idleMainUntil { effects.size == 3 && viewModel.screenState.profileUrl != null } }

        // The expected link is the base URL plus the page path, built the same way the app builds
        // it.
        val helpCentre = urls.buildShareUrl(urls.getBaseUrl(), "/help-center")
        // The help centre opens outside the app; its link names the site's host.
        assertEquals(OnOpenUrl(helpCentre, HelpCentre(urls.getDomain())), effects[0])
        assertEquals(urls.getDomain(), (effects[0] as OnOpenUrl).moreMenuElement!!.externalUrl)
        assertEquals(OnOpenRiders(PageUrl(urls.buildShareUrl(urls.getBaseUrl(), "/riders"))), effects[1])
        assertEquals(OnOpenAccount, effects[2])
        assertTrue((component.atCircuitModeToggle.get() as AtCircuitModeUseCase).isAtCircuitMode())
        // With the user, the state holds the account page.
        assertEquals(urls.getAccountOverviewUrl(), viewModel.screenState.profileUrl)
    }
}

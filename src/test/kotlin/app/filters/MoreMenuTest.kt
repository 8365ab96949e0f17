package app.filters

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.destination.HelpCentre
import app.di2.AppComponent
import app.di2.AppFeatureComponent
import app.di2.ViewModelComponent
import app.model.PageUrl
import app.network2.UrlProvider
import app.thumbnails.ThumbnailMapper
import com.fennovex.officialmotogp.common_domain.usecase.AtCircuitModeUseCase
import com.fennovex.officialmotogp.idleMainUntil
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MoreMenuTest {
    @Test
    fun theMenusLinksOpenTheSitesPagesAndTheAtCircuitSwitchIsStored() {
        val component = ThumbnailMapper(RuntimeEnvironment.getApplication(), 11).get() as AppComponent
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).create().get()
        val factory = AppFeatureComponent(component, ViewModelComponent(component)).hiltInternalFactoryFactory
            .fromActivity(activity, activity.defaultViewModelProviderFactory)
        val viewModel = ViewModelProvider(activity.viewModelStore, factory, activity.defaultViewModelCreationExtras)[MoreViewModel::class.java]
        val effects = mutableListOf<BaseOption>()
        viewModel.viewModelScope.launch { viewModel.effect.collect { effects += it } }
        val urls = component.urlProvider.get() as UrlProvider

        viewModel.sendAction(MoreIntent.OnOpenHelpCenter)
        viewModel.sendAction(MoreIntent.OnOpenRiders)
        viewModel.sendAction(MoreIntent.OnOpenAccount)
        viewModel.sendAction(SetAtCircuitMode(true))
        runBlocking { idleMainUntil { effects.size == 3 } }

        val helpCentre = urls.buildShareUrl(urls.getBaseUrl(), "/help-center")
        // The help centre opens outside the app; its link names the site's host.
        assertEquals(OnOpenUrl(helpCentre, HelpCentre(urls.getDomain())), effects[0])
        assertEquals(urls.getDomain(), (effects[0] as OnOpenUrl).moreMenuElement!!.externalUrl)
        assertEquals(OnOpenRiders(PageUrl(urls.buildShareUrl(urls.getBaseUrl(), "/riders"))), effects[1])
        assertEquals(OnOpenAccount, effects[2])
        assertTrue((component.atCircuitModeToggle.get() as AtCircuitModeUseCase).isAtCircuitMode())
    }
}

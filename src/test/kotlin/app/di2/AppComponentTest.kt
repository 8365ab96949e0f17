/*
 * Builds the application's AppComponent through ThumbnailMapper and checks its bindings. Cached
 * providers return one instance per component, while create methods build a new object on each
 * call. The activity view model factory from graphViewModelFactory must build the main and splash
 * screens' view models through the graph.
 */
package app.di2

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import app.channel.LanguageSettings
import app.content3.PhotoLoader
import app.network2.DispatcherProvider
import app.network2.UrlProvider
import app.thumbnails.ThumbnailMapper
import androidx.lifecycle.viewModelScope
import com.fennovex.officialmotogp.idleMainUntil
import com.fennovex.officialmotogp.main.screen.MainViewModel
import com.fennovex.officialmotogp.screens.SplashAction
import com.fennovex.officialmotogp.screens.SplashEvent
import com.fennovex.officialmotogp.screens.SplashScreenViewModel
import com.fennovex.officialmotogp.sso_domain.entity.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppComponentTest {
    /** The application's component, as its component supplier builds it. */
    private val component =
        ThumbnailMapper(RuntimeEnvironment.getApplication(), 11).get() as AppComponent

    @Test
    fun cachedBindingsAreBuiltOncePerComponentAndCreateMethodsEachTime() {
        // urlProvider and cmConfig return the same object, so both bindings reach one cached
        // instance.
        assertTrue(component.urlProvider.get() is UrlProvider)
        assertSame(component.urlProvider.get(), component.cmConfig.get())
        // The same holds for objectWrapperProvider and languageSettings.
        val languageSettings = component.objectWrapperProvider.get() as LanguageSettings
        assertSame(languageSettings, component.languageSettings.get())
        // These two create methods each build their own object, so the results differ.
        assertNotSame(component.createAnalyticsProvider(), component.appConfig())
        // The photo loader reaches the content server through the graph's URL and HTTP client bindings.
        assertTrue(component.playlistDataSource.get() is PhotoLoader)
        // Two gets on playlistDataSource return one loader.
        assertSame(component.playlistDataSource.get(), component.playlistDataSource.get())
        // The dispatcher binding's io() must be Dispatchers.IO itself.
        assertEquals(Dispatchers.IO, (component.dispatcherProvider.get() as DispatcherProvider).io())
        // The user use case reaches the sign-in store through the graph's session and sign-out use cases.
        assertEquals(User.Unknown, runBlocking { component.createAuthUseCase().getUser() })
    }

    @Test
    fun theActivitysViewModelFactoryBuildsTheMainScreensViewModelThroughTheGraph() {
        // create() is enough here, because the factory needs only the activity's default factory
        // and its creation extras.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).create().get()
        val factory = graphViewModelFactory(component, activity)
        val provider = ViewModelProvider(activity.viewModelStore, factory, activity.defaultViewModelCreationExtras)
        val viewModel = provider[MainViewModel::class.java]
        // The activity's store keeps the view model, so a second lookup returns the same instance.
        assertSame(viewModel, provider[MainViewModel::class.java])
    }

    @Test
    fun theActivitysViewModelFactoryBuildsTheSplashScreensViewModelOnTheGraphsOnboardingStore() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).create().get()
        val factory = graphViewModelFactory(component, activity)
        val viewModel = ViewModelProvider(activity.viewModelStore, factory, activity.defaultViewModelCreationExtras)[SplashScreenViewModel::class.java]
        val effects = mutableListOf<SplashEvent>()
        // Collected in the view model's own scope, so effects are gathered while it lives.
        viewModel.viewModelScope.launch { viewModel.effect.collect { effects += it } }
        // First start: the onboarding was not shown, so the screen stays; it is marked shown for the next start.
        viewModel.sendAction(SplashAction.Start)
        // Waiting for each effect before the next Start keeps their order: Idle first, then
        // Navigate(false) once the onboarding is marked shown.
        runBlocking { idleMainUntil { effects.size == 1 } }
        viewModel.sendAction(SplashAction.Start)
        runBlocking { idleMainUntil { effects.size == 2 } }
        assertEquals(listOf(SplashEvent.Idle, SplashEvent.Navigate(false)), effects)
    }
}

package app.di2

import app.channel.LanguageSettings
import app.content3.PhotoLoader
import app.network2.DispatcherProvider
import app.network2.UrlProvider
import app.thumbnails.ThumbnailMapper
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppComponentTest {
    /** The application's component, as its component supplier builds it. */
    private val component =
        ThumbnailMapper(RuntimeEnvironment.getApplication(), 11).get() as AppComponent

    @Test
    fun cachedBindingsAreBuiltOncePerComponentAndCreateMethodsEachTime() {
        assertTrue(component.urlProvider.get() is UrlProvider)
        assertSame(component.urlProvider.get(), component.cmConfig.get())
        val languageSettings = component.objectWrapperProvider.get() as LanguageSettings
        assertSame(languageSettings, component.languageSettings.get())
        assertNotSame(component.createConsentManager(), component.appConfig())
        // The photo loader reaches the content server through the graph's URL and HTTP client bindings.
        assertTrue(component.playlistDataSource.get() is PhotoLoader)
        assertSame(component.playlistDataSource.get(), component.playlistDataSource.get())
        assertEquals(Dispatchers.IO, (component.dispatcherProvider.get() as DispatcherProvider).io())
    }
}

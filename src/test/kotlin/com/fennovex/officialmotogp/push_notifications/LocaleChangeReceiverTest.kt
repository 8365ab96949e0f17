package com.fennovex.officialmotogp.push_notifications

import android.app.Application
import android.content.Intent
import android.os.Looper
import app.thumbnails.ThumbnailMapper
import com.onesignal.OneSignal
import dagger.hilt.internal.GeneratedComponentManager
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The application's graph, as the app's Hilt application hands it to the injected receivers. */
class GraphApplication : Application(), GeneratedComponentManager<Any> {
    private val component by lazy { ThumbnailMapper(this, 11).get() }

    override fun generatedComponent(): Any = component
}

@RunWith(RobolectricTestRunner::class)
@Config(application = GraphApplication::class)
class LocaleChangeReceiverTest {
    private val defaultLocale = Locale.getDefault()

    @After
    fun restoreLocale() = Locale.setDefault(defaultLocale)

    @Test
    fun aLocaleChangeTellsThePushServiceTheNewLanguage() {
        Locale.setDefault(Locale("es", "ES"))
        RuntimeEnvironment.getApplication().sendBroadcast(Intent(Intent.ACTION_LOCALE_CHANGED))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("es", OneSignal.User.tags["app_language"])
    }
}

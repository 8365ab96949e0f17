/*
 * Checks that the locale change receiver declared in the manifest copies the default locale's
 * language into the push service's app_language tag. The broadcast is sent through Robolectric
 * twice, first for it and then for es, so the second change must overwrite the first.
 */
package com.fennovex.officialmotogp.push_notifications

import android.content.Intent
import android.os.Looper
import com.onesignal.OneSignal
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The manifest's locale change receiver, on the application's graph. */
@RunWith(RobolectricTestRunner::class)
class LocaleChangeReceiverTest {
    private val defaultLocale = Locale.getDefault()

    @After
    fun restoreLocale() = Locale.setDefault(defaultLocale)

    @Test
    fun eachLocaleChangeTellsThePushServiceTheNewLanguage() {
        for (language in listOf("it", "es")) {
            Locale.setDefault(Locale(language))
            RuntimeEnvironment.getApplication().sendBroadcast(Intent(Intent.ACTION_LOCALE_CHANGED))
            // Runs the queued broadcast on the main looper, so the receiver has run before the
            // assertion.
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(language, OneSignal.User.tags["app_language"])
        }
    }
}

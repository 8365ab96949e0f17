/*
 * Resolves a config use case from the Hilt application component on the first broadcast. On a
 * locale-change broadcast it then passes the JVM default locale to that use case. Injection
 * happens once per receiver instance and must finish before onReceive reads the field.
 */
package com.fennovex.officialmotogp.push_notifications

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import dagger.hilt.android.internal.Contexts
import app.notifications.domain.PushNotificationConfigUseCase
import java.util.Locale
import dagger.hilt.internal.GeneratedComponentManager
import app.di2.AppComponent

class PushNotificationLocaleChangeReceiver : BroadcastReceiver() {
    lateinit var setPushNotificationUserLocaleUseCase: PushNotificationConfigUseCase

    @Volatile
    private var injected = false

    private val lock = Any()

    /**
     * Double-checked locking: after the first success the volatile flag skips the lock, and the
     * recheck inside the lock stops two threads from both resolving the use case.
     */
    fun inject(context: Context, intent: Intent?) {
        if (injected) return

        synchronized(lock) {
            if (injected) return@synchronized

            val appContext = context.applicationContext
            val application = Contexts.getApplication(appContext)
            // Throws if the application holds no Hilt generated component, so onReceive stops
            // before it reads the uninitialised field.
            if (application !is GeneratedComponentManager<*>) {
                throw IllegalArgumentException(
                    "Hilt BroadcastReceiver must be attached to an @HiltAndroidApp Application. Found: ${application.javaClass}"
                )
            }

            setPushNotificationUserLocaleUseCase = (
                    ((application as GeneratedComponentManager<*>).generatedComponent())
                            as AppComponent).pushNotificationConfigUseCaseProvider.get() as PushNotificationConfigUseCase

            injected = true
        }
    }

    override fun onReceive(context: Context, intent: Intent?) {
        inject(context, intent)

        if (intent?.action == Intent.ACTION_LOCALE_CHANGED) {
            val newLocale = Locale.getDefault()
            setPushNotificationUserLocaleUseCase.execute(newLocale)
        }
    }
}

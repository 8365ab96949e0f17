/*
 * Supplies a high-importance notification channel with vibration off and red lights on; the getter
 * builds a new NotificationChannel on every access.
 */
package com.selvario.pushsdk.business

import android.app.NotificationChannel
import android.app.NotificationManager.IMPORTANCE_HIGH
import android.graphics.Color

class NotificationChannelProviderImpl : NotificationChannelProvider {
    override val default: NotificationChannel
        get() = NotificationChannel(
            "PushSDKChannel",
            "Example Channel",
            IMPORTANCE_HIGH
        ).apply {
            enableVibration(false)
            enableLights(true)
            lightColor = Color.RED
        }
}

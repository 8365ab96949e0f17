/*
 * Exposes a single NotificationChannel through its default property.
 */
package com.selvario.pushsdk.business

import android.app.NotificationChannel

interface NotificationChannelProvider {
    val default: NotificationChannel
}

package com.selvario.pushsdk.datasource.network.entity

import java.util.Date

/**
 * The in-app message part of a push payload. replacements is set from the notification's
 * personalisation before the message is stored.
 */
data class InApp(
    val type: TYPE,
    val customEvent: String? = null,
    val closeLabel: String? = null,
    val ctaLabel: String? = null,
    val trigger: TRIGGER = TRIGGER.APP_OPEN,
    val targetUrl: String? = null,
    val contents: List<NotificationContent> = listOf(),
    val imageOptions: ImageOptions? = null,
    val videoOptions: VideoOptions? = null,
    var replacements: String? = null,
    val expiresAt: Date? = null,
) {
    enum class TYPE { STANDARD, IMAGE, VIDEO, CAROUSEL }

    /** When the message shows: on the next app open, or when the app names its custom event. */
    enum class TRIGGER { APP_OPEN, CUSTOM }
}

/*
 * Shared string keys, notification channel identifiers, an image cache name and web page padding
 * values used across the SDK.
 */
package com.selvario.pushsdk.common

internal object Constants {
    const val PSDK_NOTIFICATION = "PSDKNotification"
    const val PSDK_DEMO_NOTIFICATION = "PSDKDemoNotification"
    const val IMAGE_CACHE = "pushsdk_image_cache"
    const val INAPP_DATA = "InAppData"
    const val NOTIFICATION_CHANNEL_ID = "PushSDKChannel"
    const val NOTIFICATION_CHANNEL_NAME = "Selvario Channel"
    const val WEBPAGE_PADDING_HORIZONTAL_DP = 16
    const val WEBPAGE_PADDING_VERTICAL_DP = 16
    const val WEBPAGE_PADDING_TOP_DP = 32

    /**
     * Event keys for notification and link actions, grouped with CLICK and ASSIGN even though
     * those two lack the KEY_ prefix.
     */
    const val KEY_NOTIFICATION_OPENED = "opened"
    const val KEY_NOTIFICATION_VIEWED = "viewed"
    const val KEY_DOWNLOAD_FAIL = "download_failed"
    const val KEY_DOWNLOAD_SUCCESS = "downloaded"
    const val KEY_LINK_OPENED = "link_opened"
    const val CLICK = "click"
    const val ASSIGN = "assign"
}

/*
 * Holds one content item's metadata for a notification, with media kind and presentation limited
 * to the nested enum values, and optional fields left null when absent.
 */
package com.selvario.pushsdk.datasource.network.entity

/**
 * Single-level model for a notification content item.
 */
data class NotificationContent(
    val id: String,
    val name: String,
    val mediaType: MediaType,
    val presentation: PresentationType,
    val ttl: Long?,
    val width: Int?,
    val height: Int?,
    val defaultContent: Boolean,
    val downloadUrl: String,
    val options: NotificationContentOptions,
    val sortOrder: Int
) {
    /**
     * Only image and video media can be represented.
     */
    enum class MediaType { IMAGE, VIDEO }

    enum class PresentationType {
        DEFAULT,
        BANNER,
        CAROUSEL,
        RICH_IMAGE
    }
}

/*
 * Holds one push notification's content, targeting and display options as a data class, so
 * equality and copies compare every constructor field.
 */
package com.selvario.pushsdk.datasource.network.entity

/**
 * Only id, replacements, clientMetadata, renderOptions, time and isDemo can be reassigned after
 * construction; ttl defaults to 0, and contents and personalisation default to empty lists.
 */
data class Notification constructor(
    var id: String,
    val title: String,
    val subTitle: String?,
    val description: String?,
    var replacements: String?,
    val message: String,
    var clientMetadata: String?,
    val type: Type,
    val targetUrl: String?,
    val ttl: Int = 0,
    var renderOptions: RenderOptions?,
    val contents: List<NotificationContent> = listOf(),
    val personalisation: List<Personalisation> = listOf(),
    val options: NotificationOptions?,
    var time: Long,
    var isDemo: Boolean = false
) {
    /**
     * The set of values the type field can take.
     */
    enum class Type { STANDARD, VIDEO, CAROUSEL, POLL, INAPP }
}

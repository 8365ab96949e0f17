/*
 * Holds the display and playback flags for notification content, plus buttons and webpage modals
 * that default to empty lists when not given.
 */
package com.selvario.pushsdk.datasource.network.entity

data class NotificationContentOptions(
	val orientation: String,
	val zoomMode: String,
	val useEmbeddedPlayer: Boolean,
	val allowPreview: Boolean,
	val fullScreen: Boolean,
	val allowSharing: Boolean,
	val allowScrubbing: Boolean,
	val buttons: List<NotificationButton> = emptyList(),
	val webpageModals: List<NotificationWebpageModal> = emptyList()
)

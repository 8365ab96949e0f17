/*
 * Groups notification buttons and webpage modals, each an empty list when not given.
 */
package com.selvario.pushsdk.datasource.network.entity

data class NotificationOptions(
	val buttons: List<NotificationButton> = emptyList(),
	val webpageModals: List<NotificationWebpageModal> = emptyList()
)

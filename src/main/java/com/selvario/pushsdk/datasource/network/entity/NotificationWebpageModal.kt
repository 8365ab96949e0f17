/*
 * Mutable settings for one webpage modal; fullScreen defaults to false, the others are nullable.
 */
package com.selvario.pushsdk.datasource.network.entity

data class NotificationWebpageModal(
	var url: String?,
	var modalAppear: Int?,
	var modalDisappear: Int?,
	var fullScreen: Boolean = false
)

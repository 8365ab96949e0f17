/*
 * Bundles a required notification with nullable in-app, render-options and geofence data.
 */
package com.selvario.pushsdk.datasource.network.entity

data class NotificationPayload(
	val notification: Notification,
	val inApp: InApp?,
	val renderOptions: RenderOptions?,
	val geofence: Geofence?
)

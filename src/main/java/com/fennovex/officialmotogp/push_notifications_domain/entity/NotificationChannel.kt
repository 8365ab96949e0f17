package com.fennovex.officialmotogp.push_notifications_domain.entity

import kotlinx.serialization.Serializable

/**
 * The push notification channels the user may turn on or off; a channel's push tag is
 * "<id>-<language>". The channels themselves are in no file of the project (only this class's name,
 * its serial name and `id` are), so none is listed here until they are known.
 */
@Serializable
enum class NotificationChannel(val id: String)

/*
 * Serialisable data store item recording whether migration has run and which channels are enabled;
 * by default migration is not done and every channel is enabled.
 */
package com.fennovex.officialmotogp.push_notifications_domain.entity

import com.fennovex.officialmotogp.datastore.DataStoreItem
import kotlinx.serialization.Serializable

@Serializable
public data class NotificationPreferences(
    public val migrationDone: Boolean = false,
    public val enabledChannels: Set<NotificationChannel> = NotificationChannel.entries.toSet(),
) : DataStoreItem

/*
 * Exposes the KSerializer for NotificationPreferences by delegating each call to the serializer()
 * on its companion object.
 */
package com.fennovex.officialmotogp.push_notifications_domain.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class NotificationPreferencesSerializer {
    @NotNull
    public final KSerializer<NotificationPreferences> serializer() {
        return NotificationPreferences.Companion.serializer();
    }
}

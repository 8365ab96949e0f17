/*
 * Exposes the KSerializer provided by EventAlarmsPreferences's companion, delegating straight to
 * it with no state of its own.
 */
package com.fennovex.officialmotogp.event_alarm_domain.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class EventAlarmsPreferencesSerializer {
    @NotNull
    public final KSerializer serializer() {
        return EventAlarmsPreferences.Companion.serializer();
    }
}

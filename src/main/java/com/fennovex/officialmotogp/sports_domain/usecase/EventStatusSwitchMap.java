/*
 * Builds a table indexed by EventStatus ordinal, so a switch over statuses can look up a branch
 * number.
 */
package com.fennovex.officialmotogp.sports_domain.usecase;

import app.event.EventStatus;
import event.EventStatusCompanion;

public abstract class EventStatusSwitchMap {
    public static final int[] $SwitchMap$event$EventStatus;

    static {
        int[] switchMap = new int[EventStatus.values().length];
        // Only NoSuchFieldError is caught; if it is thrown, every entry stays 0 and each status
        // falls to the default branch.
        try {
            EventStatusCompanion companion = EventStatus.Companion;
            // Maps the constant at ordinal 4 to the first branch.
            switchMap[4] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$event$EventStatus = switchMap;
    }
}

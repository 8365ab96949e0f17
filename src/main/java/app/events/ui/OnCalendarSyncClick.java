/*
 * Stateless singleton UI event for a calendar sync click; any instance of the type is equal, and
 * its hash and text are constants.
 */
package app.events.ui;

import app.mvi.UiEvent;

public final class OnCalendarSyncClick extends BaseDialogAction implements UiEvent {
    public static final OnCalendarSyncClick INSTANCE = new OnCalendarSyncClick();

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof OnCalendarSyncClick)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return 2082692561;
    }

    @Override
    public final String toString() {
        return "OnCalendarSyncClick";
    }
}

/*
 * One shared UI event with no fields. Any two CloseAlarmDialog objects compare equal, share the
 * fixed hash 432016929 and print as the class name.
 */
package app.eventdetails;

import app.mvi.UiEvent;

public final class CloseAlarmDialog extends NavigationAction implements UiEvent {
    public static final CloseAlarmDialog instance = new CloseAlarmDialog();

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CloseAlarmDialog)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return 432016929;
    }

    public final String toString() {
        return "CloseAlarmDialog";
    }
}

/*
 * Stateless singleton UI event for dismissing the error dialog. Any instance of the type is equal
 * to it, and its hash and text are constants.
 */
package app.events.ui;

import app.mvi.UiEvent;

public final class DismissErrorDialog extends BaseDialogAction implements UiEvent {
    public static final DismissErrorDialog INSTANCE = new DismissErrorDialog();

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DismissErrorDialog)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return 2100882565;
    }

    @Override
    public final String toString() {
        return "DismissErrorDialog";
    }
}

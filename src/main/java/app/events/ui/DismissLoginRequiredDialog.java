/*
 * Stateless singleton UI event for dismissing the login-required dialog. Any instance of the type
 * counts as equal, and its hash and text are constants.
 */
package app.events.ui;

import app.mvi.UiEvent;

public final class DismissLoginRequiredDialog extends BaseDialogAction implements UiEvent {
    public static final DismissLoginRequiredDialog INSTANCE = new DismissLoginRequiredDialog();

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DismissLoginRequiredDialog)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return 689873829;
    }

    @Override
    public final String toString() {
        return "DismissLoginRequiredDialog";
    }
}

/*
 * Singleton action that dismisses the error dialog; any instance equals any other, and its text
 * form is its name.
 */
package app.account;

import app.mvi.UiEvent;

public final class DismissErrorDialogAction extends Action implements UiEvent {
    public static final DismissErrorDialogAction INSTANCE = new DismissErrorDialogAction();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof DismissErrorDialogAction;
    }

    @Override
    public final int hashCode() {
        // The fixed hash matches equals, which treats all instances as one value.
        return -800614677;
    }

    @Override
    public final String toString() {
        return "DismissErrorDialog";
    }
}

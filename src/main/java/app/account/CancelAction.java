/*
 * Singleton cancel action in which any two instances compare equal, with a fixed hash code and its
 * name as its text form.
 */
package app.account;

import app.mvi.UiEvent;

public final class CancelAction extends Action implements UiEvent {
    public static final CancelAction INSTANCE = new CancelAction();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof CancelAction;
    }

    @Override
    public final int hashCode() {
        // A constant hash stays consistent with equals, because every CancelAction equals every
        // other.
        return 1496220767;
    }

    @Override
    public final String toString() {
        return "Cancel";
    }
}

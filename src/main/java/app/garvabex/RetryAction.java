/*
 * Shared retry action that is also a UI event. Every RetryAction compares equal to every other.
 */
package app.garvabex;

import app.mvi.UiEvent;

public final class RetryAction extends Action implements UiEvent {
    public static final RetryAction INSTANCE = new RetryAction();

    @Override
    public final String toString() {
        return "Retry";
    }

    @Override
    public final int hashCode() {
        // A constant hash keeps hashCode consistent with equals, which treats all RetryAction
        // objects as equal.
        return 1596714594;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof RetryAction;
    }
}

/*
 * Stateless singleton UI event asking to open the single sign-on login; equality matches any
 * instance, with constant hash and text.
 */
package app.events.ui;

import app.mvi.UiEvent;

public final class OpenLoginSSO extends BaseDialogAction implements UiEvent {
    public static final OpenLoginSSO INSTANCE = new OpenLoginSSO();

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof OpenLoginSSO)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return -539691633;
    }

    @Override
    public final String toString() {
        return "OpenLoginSSO";
    }
}

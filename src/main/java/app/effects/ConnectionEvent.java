/*
 * Three stateless singleton values that are both toast intents and UI events; with no equals
 * override, each matches only itself.
 */
package app.effects;

import app.mvi.UiEvent;

public final class ConnectionEvent extends ToastEvent implements UiEvent {

    public static final ConnectionEvent Enabled = new ConnectionEvent();
    public static final ConnectionEvent Disabled = new ConnectionEvent();
    public static final ConnectionEvent Pending = new ConnectionEvent();
}

/*
 * Data-free EventMarker type used through its single shared INSTANCE.
 */
package app.webview3;

import app.mvi.EventMarker;

public final class OpenSettingsEvent implements EventMarker {
    public static final OpenSettingsEvent INSTANCE = new OpenSettingsEvent();

    public OpenSettingsEvent() {
    }
}

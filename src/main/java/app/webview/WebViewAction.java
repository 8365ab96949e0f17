package app.webview;

import app.mvi.EventMarker;

/**
 * This class declares no members and only marks subtypes as EventMarker implementations.
 */
public abstract class WebViewAction implements EventMarker {
}

/*
 * Empty base type for states; it adds nothing beyond EventMarker.
 */
package app.results2;

import app.mvi.EventMarker;

public abstract class UiState implements EventMarker {
}

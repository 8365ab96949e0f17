/*
 * Abstract event marker base for commands; ToggleCommand extends it.
 */
package app.effects;

import app.mvi.EventMarker;

public abstract class Command implements EventMarker {
}

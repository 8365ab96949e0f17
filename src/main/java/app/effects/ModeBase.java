/*
 * Abstract event marker base; ModeEvent extends it.
 */
package app.effects;

import app.mvi.EventMarker;

public abstract class ModeBase implements EventMarker {
}

/*
 * Abstract event marker base; ValidationState extends it.
 */
package app.effects;

import app.mvi.EventMarker;

public abstract class ValidationBase implements EventMarker {
}

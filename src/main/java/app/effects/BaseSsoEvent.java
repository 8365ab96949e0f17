/*
 * Abstract base type whose subclasses count as EventMarker events.
 */
package app.effects;

import app.mvi.EventMarker;

public abstract class BaseSsoEvent implements EventMarker {}

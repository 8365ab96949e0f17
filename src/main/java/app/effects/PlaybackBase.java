/*
 * Abstract intent base for playback values; ControlEvent and PlaybackEvent extend it.
 */
package app.effects;

import app.mvi.UiIntent;

public abstract class PlaybackBase implements UiIntent {
}

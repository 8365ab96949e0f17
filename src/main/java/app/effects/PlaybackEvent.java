/*
 * Five stateless singleton playback values that are intents through PlaybackBase and also UI
 * events; each matches only itself.
 */
package app.effects;

import app.mvi.UiEvent;

public final class PlaybackEvent extends PlaybackBase implements UiEvent {

    public static final PlaybackEvent Back = new PlaybackEvent();
    public static final PlaybackEvent Close = new PlaybackEvent();
    public static final PlaybackEvent Next = new PlaybackEvent();
    public static final PlaybackEvent Skip = new PlaybackEvent();
    public static final PlaybackEvent Done = new PlaybackEvent();
}

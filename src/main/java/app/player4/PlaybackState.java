/*
 * Defines two shared playback states, Paused and Playing, which are told apart by identity.
 */
package app.player4;

public final class PlaybackState extends PlaybackResultBase {
    public static final PlaybackState Paused = new PlaybackState();
    public static final PlaybackState Playing = new PlaybackState();
}

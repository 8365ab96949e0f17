/*
 * Four shared PlaybackAction instances. Unlike ClickAction, they are SelriTiaActions only and are
 * not UI events.
 */
package app.norrirel;

// Distinct actions told apart by identity
public final class PlaybackAction extends SelriTiaAction {
    public static final PlaybackAction FIRST = new PlaybackAction();
    public static final PlaybackAction SECOND = new PlaybackAction();
    public static final PlaybackAction THIRD = new PlaybackAction();
    public static final PlaybackAction FOURTH = new PlaybackAction();
}
